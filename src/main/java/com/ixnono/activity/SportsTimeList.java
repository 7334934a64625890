/*
 * ArrayList of strings that also keeps a reference to its SportsUploadFragment.
 */
package com.ixnono.activity;

import java.util.ArrayList;

class SportsTimeList extends ArrayList<String> {
    final SportsUploadFragment fragment;

    SportsTimeList(SportsUploadFragment fragment) {
        this.fragment = fragment;
    }
}
