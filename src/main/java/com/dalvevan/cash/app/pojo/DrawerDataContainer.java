package com.dalvevan.cash.app.pojo;

/**
 * One row of the navigation drawer: its name and icon.
 */
public class DrawerDataContainer {
    private final String name;
    private final int icon;

    public DrawerDataContainer(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
