/*
 * Collects identity for one module at construction: the app package and version, the settings
 * store, the sender, and a module id looked up through a one-entry name map. It also submits two
 * background tasks, one given this object and one given the settings store, and keeps their Task
 * handles.
 */
package app.encoding;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import jobs.ModuleTask;
import modules.ModuleVersions;
import sdk.AppInfo;
import sdk.SettingsStore;
import sdk.TaskExecutor;
import shared.SettingsTask;

public final class ModuleInfo {
    public static CachedState instance;
    public static final SingleEntryMap moduleIds = new SingleEntryMap(new Object[]{"optional-module-barcode", "com.google.android.gms.vision.barcode"});

    public final String moduleName;

    public final SettingsStore signalProvider;
    public final int moduleId;
    public final String packageName;
    public final String versionName;

    public final Task initTask;
    public final TransportSender sender;
    public final Task dataTask;

    public ModuleInfo(Context context, SettingsStore settingsStore, TransportSenderGroup transportSenderGroup, String moduleName) {
        new HashMap();
        new HashMap();
        this.packageName = context.getPackageName();
        this.versionName = AppInfo.versionOf(context);
        this.signalProvider = settingsStore;
        this.sender = transportSenderGroup;
        TelemetryConfig.load();
        this.moduleName = moduleName;
        this.initTask = TaskExecutor.getInstance().submit(new ModuleTask(this, 9));
        this.dataTask = TaskExecutor.getInstance().submit(new SettingsTask(settingsStore, 1));
        SingleEntryMap singleEntryMap = moduleIds;
        // Only the name listed in moduleIds gets a remote version lookup under its mapped name;
        // any other module name gets -1.
        this.moduleId = singleEntryMap.containsKey(moduleName) ? ModuleVersions.remoteVersion(context, (String) singleEntryMap.get(moduleName), false) : -1;
    }
}
