/*
 * Holds one mutable ReaderSettings reference, which may be null, on top of a Serializable base.
 * Loading the class resolves each ordinal from EnumOrdinals.values(4) through DelegateFactory, and
 * each constructor calls BufferWarmup.prepare before storing the settings. Java deserialization
 * does not run these constructors, so readResolve replaces a deserialized instance with a newly
 * constructed one that carries the same settings.
 */
package app.codec.base64;

import symbols.TableInfo;

import java.util.concurrent.atomic.AtomicReference;

import app.encoding.BufferWarmup;

import database.OsDatabase;

import factory.DelegateFactory;

import initializer.CreatingAndExportFragmentInitializer;

import symbols.Bucket;

import enumunboxing.EnumOrdinals;

public class DefaultBase64Config
    extends SerializableBase
{
    private static final long serialVersionUID = 2L;

    // Reads the default-enabled entries of each flag set when the class loads
    static {
        int[] ordinals = EnumOrdinals.values(4);
        for (int ordinal : ordinals) {
            DelegateFactory.resolve(ordinal);
        }
        for (FeatureFlag flag : FeatureFlag.values()) {
            if (flag.enabledByDefault) {
                int mask = flag.mask;
            }
        }
        for (OptionFlag flag : OptionFlag.values()) {
            if (flag.enabledByDefault) {
                int mask = flag.mask;
            }
        }
        OsDatabase database = CreatingAndExportFragmentInitializer.defaultDatabase;
    }

    public ReaderSettings settings;

    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    public DefaultBase64Config() {
        // Leaves settings null until setSettings is called.
        this(null);
    }

    public DefaultBase64Config(ReaderSettings settings) {
        System.currentTimeMillis();
        new AtomicReference<>(
                new TableInfo(new String[64],
                        new Bucket[32])
        );
        BufferWarmup.prepare();
        this.settings = settings;
    }

    /**
     * Copy constructor, used when resolving a deserialized instance.
     */
    public DefaultBase64Config(DefaultBase64Config source, ReaderSettings settings) {
        System.currentTimeMillis();
        new AtomicReference<>(
                new TableInfo(new String[64],
                        new Bucket[32])
        );
        BufferWarmup.prepare();
        this.settings = settings;
    }

    public ReaderSettings getSettings() {
        return settings;
    }

    public boolean isSpecialized() {
        return false;
    }

    /**
     * Replaces the settings in place and returns this same object for chaining; anyone else
     * holding the object sees the change.
     */
    public DefaultBase64Config setSettings(ReaderSettings settings) {
        this.settings = settings;
        return this;
    }

    /*
    /**********************************************************************
    /* Internal factory methods, other
    /**********************************************************************
     */

    public Object readResolve() {
        // Passes its own settings, so the result differs from the deserialized object only in
        // having gone through a constructor.
        return new DefaultBase64Config(this, settings);
    }
}
