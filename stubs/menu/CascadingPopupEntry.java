// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo: one open level of the cascade.
package menu;

public final class CascadingPopupEntry {
    public final MenuWindow window;

    public CascadingPopupEntry(MenuWindow window) {
        this.window = window;
    }
}
