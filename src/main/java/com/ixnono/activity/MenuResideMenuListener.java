/*
 * Implements the menu library's g interface for MenuActivity; both a() and b() have empty bodies.
 */
package com.ixnono.activity;

class MenuResideMenuListener implements com.special.ResideMenu.g {
    private final MenuActivity activity;

    MenuResideMenuListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {}

    @Override
    public void b() {}

}
