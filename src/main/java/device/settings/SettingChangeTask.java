package device.settings;

import java.util.ArrayList;
import java.util.function.Consumer;

/**
 * A change of one device setting, run on the main thread for the SettingsObserver it came from
 * (kind 0: the observer of DeviceSettingsImpl). The setting's name is matched to its SettingKey and
 * each of the settings' observers is told which key changed; a name that is no SettingKey's is
 * dropped.
 */
public final class SettingChangeTask implements Runnable {
    public final SettingsObserver observer;
    public final int kind;
    public final String name;

    public SettingChangeTask(SettingsObserver observer, int kind, String name) {
        this.observer = observer;
        this.kind = kind;
        this.name = name;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        DeviceSettingsImpl settings = (DeviceSettingsImpl) observer.target;
        for (SettingKey key : SettingKey.values()) {
            if (name.equals(settings.getSettingDescriptor(key).first)) {
                settings.log.log(2, "setting changed: %s", key);
                ArrayList observers;
                synchronized (settings.observers) {
                    observers = new ArrayList(settings.observers);
                }
                for (Object listener : observers) {
                    ((Consumer<SettingKey>) listener).accept(key);
                }
                return;
            }
        }
    }
}
