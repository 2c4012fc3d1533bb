// Stand-in for the Firebase settings store a provider in ui.binding.ItemBinding hands to ServiceFactory: no members are read.
package settings;

public class SettingsStore {
}
