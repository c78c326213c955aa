package com.tx.yyyc.bean;

/**
 * One tab of the fortune detail screen: title and the icons for the selected and unselected state.
 */
public class TabEntity implements com.flyco.tablayout.listener.CustomTabEntity {
    /**
     * Icons are drawable resource ids. The tab layout reads all three through the CustomTabEntity
     * getters.
     */
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
