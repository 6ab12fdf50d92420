/*
 * One class implements many unrelated callback interfaces, and the kind fixed at construction
 * selects behaviour in accept, apply, createComponent, evaluate and fromBundle, each with a
 * default branch for unmatched kinds. Instances act as Firebase component factories, helpers for
 * AppLovin's bundled player classes, a Tink HMAC key parser, and a Play services Task continuation
 * that turns failed RPC tasks into DataStoreException. They also listen for SDK start-up, AppLovin
 * initialization and data-collection changes. The remaining callbacks do not look at kind.
 */
package app.services

import android.database.Cursor
import android.os.Bundle
import app.ads.RewardedAds
import app.core.DependencyContainer
import app.enhance.analytics.AnalyticsHolder
import app.tasks.HistoryDao
import com.ai.enhance.App
import com.applovin.exoplayer2.g_2
import com.applovin.exoplayer2.j.i_2
import com.applovin.exoplayer2.l.h_2
import com.applovin.exoplayer2.l.p_2
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.firestore.FirestoreRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar
import components.ComponentFactory
import components.ComponentKey
import components.RegistrarProcessor
import config.StartupConfig
import datastore.DataStoreException
import datastore.ErrorCode
import encoders.RecordEncoder
import events.Event
import events.EventHandler
import executors.DefaultExecutor
import features.Feature
import features.FeatureCallback
import features.FeatureChecker
import handlers.ResultHandler
import holders.ValueHolder
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.util.concurrent.ScheduledExecutorService
import com.google.crypto.tink.Key
import keyparsing.KeyData
import keyparsing.KeyParser
import keyparsing.ProtoKeyData
import logging.LogTree
import logs.Logger
import macparams.MacParameters
import macparams.MacProtoConverter
import macs.BuilderMarker
import macs.MacKeyBuilder
import protos.MacKeyProto
import records.EncodableRecord
import rpc.RpcException
import rpc.RpcRuntimeException
import rpc.RpcTask
import sdk.SdkFeatureCallback
import sdk.SdkSettings
import sdk.SdkState
import secrets.SecretBytes
import startup.StartupListener
import support.ErrorMapper
import support.ResultMapper
import support.ResultSource
import versions.LibraryVersion
import versions.VersionCallback
import versions.VersionPublisher
import versions.VersionRegistry

/**
 * kind never changes after construction, so one instance always answers with the same branch of
 * each kind-aware method.
 */
class ServiceInitializer(val kind: Int) :
    StartupListener,
    AppLovinSdk.SdkInitializationListener,
    h_2,
    OnSuccessListener<Any?>,
    Continuation<Any?, Any?>,
    KeyParser,
    VersionCallback,
    ResultHandler,
    ResultMapper,
    ResultSource,
    RegistrarProcessor,
    EventHandler,
    g_2.a_2,
    com.applovin.exoplayer2.d.h_2.a_2,
    com.applovin.exoplayer2.g.e.g_2.a_2,
    FeatureCallback,
    p_2.b_2,
    ComponentFactory {
    /**
     * The cast throws when StartupConfig.value is null or not a String.
     */
    override fun onStartup() {
        val value = StartupConfig.value as String
    }

    /**
     * Kind 14 calls hI and kind 15 calls hG; every other kind calls hH. The item must be of the
     * dispatcher type, or the cast throws.
     */
    override fun accept(item: Any?) {
        val dispatcher = item as com.applovin.exoplayer2.d.g_2.a_2
        when (kind) {
            14 -> dispatcher.hI()
            15 -> dispatcher.hG()
            else -> dispatcher.hH()
        }
    }

    /**
     * Kind 20 encodes the record and returns its UTF-8 bytes. Any other kind returns column 0 of
     * the cursor's current row as a Long.
     */
    override fun apply(input: Any?): Any? {
        return when (kind) {
            20 -> {
                val record = input as EncodableRecord
                RecordEncoder.instance.encode(record)
                    .toByteArray(Charset.forName("UTF-8"))
            }

            else -> (input as Cursor).getLong(0)
        }
    }

    override fun getComponentList(registrar: ComponentRegistrar): List<*> {
        return registrar.components
    }

    @Throws(GeneralSecurityException::class)
    override fun parseKey(data: KeyData): Key {
        val serialization = data as ProtoKeyData
        // This check sits outside the try, so a wrong type URL escapes as IllegalArgumentException
        // rather than GeneralSecurityException.
        if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.HmacKey") {
            throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
        } else {
            return try {
                val keyProto =
                    MacKeyProto.parseFrom(
                        serialization.value,
                        com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite.getEmptyRegistry()
                    )
                // Any key version other than 0 is rejected before any parameters are built.
                if (keyProto.getVersion() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }

                val parametersBuilder = HistoryDao(6)
                val parameters: MacParameters

                // The key size comes from the length of the stored key bytes. The tag size and
                // hash come from the key's params, and the variant comes from the serialization's
                // output prefix type.
                parametersBuilder.first = keyProto.getKeyValue().size()
                parametersBuilder.second = keyProto.getParams().getTagSize()
                parametersBuilder.third = MacProtoConverter.toHashType(keyProto.getParams().getHash())
                parametersBuilder.fourth = MacProtoConverter.toVariant(serialization.outputPrefixType)
                parameters = parametersBuilder.build()

                // The key is assembled from the parameters just built, the key bytes and the
                // serialization's idRequirement; build() produces the returned Key.
                val keyBuilder = MacKeyBuilder(null as BuilderMarker?)
                keyBuilder.parameters = parameters

                keyBuilder.keyBytes =
                    ValueHolder(
                        SecretBytes.copyOf(keyProto.getKeyValue().y()),
                        23
                    )

                keyBuilder.idRequirement = serialization.idRequirement
                keyBuilder.build()
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("Parsing HmacKey failed")
            } catch (e: IllegalArgumentException) {
                throw GeneralSecurityException("Parsing HmacKey failed")
            }

        }
    }

    // kind selects which component this factory builds
    override fun createComponent(container: DependencyContainer): Any? {
        // Kinds 0 through 13 each map to one factory. Every other kind, including negatives, falls
        // through to FirebaseSessionsRegistrar.b.
        when (kind) {
            0 -> return AbtRegistrar.a(container)
            // Kinds 1 to 3 return different executors held by ExecutorsRegistrar. The cast throws
            // if one is not a ScheduledExecutorService.
            1 -> return ExecutorsRegistrar.a.get() as ScheduledExecutorService
            2 -> return ExecutorsRegistrar.c.get() as ScheduledExecutorService
            3 -> return ExecutorsRegistrar.b.get() as ScheduledExecutorService
            4 -> {
                ExecutorsRegistrar.a
                return DefaultExecutor.INSTANCE
            }
            5 -> return TransportRegistrar.a(container)
            6 -> return FirestoreRegistrar.a(container)
            8 -> {
                // Kind 8 collects every LibraryVersion registered in the container and pairs them
                // with the shared VersionRegistry.
                val set = container.getAll(ComponentKey.of(LibraryVersion::class.java))
                // The second check inside the lock stops a thread that waited from replacing a
                // registry that another thread has just stored.
                val registry = VersionRegistry.instance ?: synchronized(VersionRegistry::class.java) {
                    VersionRegistry.instance ?: VersionRegistry(0).also { VersionRegistry.instance = it }
                }
                return VersionPublisher(set, registry)
            }

            7 -> return FirebaseInstallationsRegistrar.a(container)
            11 -> return FirebaseSessionsRegistrar.d(container)
            12 -> return FirebaseSessionsRegistrar.c(container)
            10 -> return FirebaseSessionsRegistrar.e(container)
            13 -> return FirebaseSessionsRegistrar.a(container)
            9 -> return FirebaseSessionsRegistrar.f(container)
        }
        return FirebaseSessionsRegistrar.b(container)

    }

    /**
     * The checks run only when collection is being enabled and SdkState reports enabled; disabling
     * collection does nothing here. Crash, error and ANR reports are each checked with their own
     * callback.
     */
    override fun onDataCollectionChanged(enabled: Boolean) {
        SdkSettings.flags
        if (enabled && SdkState.isEnabled()) {
            FeatureChecker.check(SdkFeatureCallback(13), Feature.CrashReport)
            FeatureChecker.check(SdkFeatureCallback(14), Feature.ErrorReport)
            FeatureChecker.check(SdkFeatureCallback(15), Feature.AnrReport)
        }

    }

    /**
     * Kind 18 uses d_2's check; every other kind uses g_2's.
     */
    override fun evaluate(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Boolean {
        return when (kind) {
            18 -> com.applovin.exoplayer2.e.f.d_2.b(first, second, third, fourth, fifth)
            else -> com.applovin.exoplayer2.g.e.g_2.d(first, second, third, fourth, fifth)
        }
    }

    /**
     * Kind 13 and kinds 20 to 26 each pick a different bundle parser; any other kind uses o_2's.
     * The bundle is passed on as given, null included.
     */
    override fun fromBundle(bundle: Bundle?): g_2 =
        when (kind) {
            13 -> com.applovin.exoplayer2.b.d_2.a(bundle)
            20 -> com.applovin.exoplayer2.h.a.a_2.a(bundle)
            21 ->  com.applovin.exoplayer2.h.a.a_2.a_3.a(bundle)
            22 -> com.applovin.exoplayer2.i.a_2.a(bundle)
            23 -> com.applovin.exoplayer2.j.c_2.c_3.b(bundle)
            24 -> com.applovin.exoplayer2.j.c_2.e_2.a(bundle)
            25 -> i_2.a(bundle)
            26 -> com.applovin.exoplayer2.m.b_2.a(bundle)
            else -> com.applovin.exoplayer2.m.o_2.a(bundle)
        }

    override fun handle(event: Event) {
    }

    /**
     * The listener must be an a.b_2, or the cast throws.
     */
    override fun invoke(listener: Any?, flags: com.applovin.exoplayer2.l.m_2) {
        com.applovin.exoplayer2.a.a_2.s(listener as com.applovin.exoplayer2.a.b_2, flags)
    }

    /**
     * Rewarded ads are switched on when AppLovin reports initialization, whatever the
     * configuration holds.
     */
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        val eventHolder: AnalyticsHolder = App.eventHolder
        RewardedAds.adsEnabled = true
    }

    /**
     * The result must be an RpcTask, and it runs synchronously inside this success callback.
     */
    override fun onSuccess(result: Any?) {
        (result as RpcTask).run()
    }

    override fun release() {
        com.applovin.exoplayer2.d.h_2.a_2.f()
    }

    companion object {
        @JvmStatic
        fun logMessage(message: String) {

            val eventHolder: AnalyticsHolder = App.eventHolder
            val tree: LogTree = Logger.tree
            LogTree.log()
        }
    }

    /**
     * A successful task returns its result typed as Void?. On failure, an RpcException or
     * RpcRuntimeException is replaced by ErrorMapper's exception for its status. If that, or the
     * original, is a DataStoreException, it is rethrown unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        ErrorMapper.random
        if (task.isSuccessful) {
            return task.result as Void?
        }

        var exception = task.exception
        if (exception is RpcException) {
            exception = ErrorMapper.toException(exception.status)
        } else if (exception is RpcRuntimeException) {
            exception = ErrorMapper.toException(exception.status)
        }
        if (exception is DataStoreException) {
            throw exception
        }

        // Any other failure is wrapped with ErrorCode.UNKNOWN and keeps the exception as its
        // cause. exception!! throws if the failed task carries no exception.
        throw DataStoreException(
            exception!!.message,
            ErrorCode.UNKNOWN,
            exception
        )
    }
}
