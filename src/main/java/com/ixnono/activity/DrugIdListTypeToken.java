/*
 * Gson type token whose generic superclass captures List<DrugIdInfo>, the element type of the drug
 * suggestion list.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.DrugIdInfo;

import java.util.List;

class DrugIdListTypeToken extends TypeToken<List<DrugIdInfo>> {
	final DrugSearchAvtivity drugSearchActivity;

	DrugIdListTypeToken(DrugSearchAvtivity avtivity) {
		drugSearchActivity = avtivity;
	}
}
