/* Stand-in for ResideMenu's menu listener under the shrunk build's name, as MenuResideMenuListener implements it. */
package com.special.ResideMenu;

public interface g extends ResideMenu.OnMenuListener {
}
