/*
 * Gson type token capturing DrugInfo, for reading one drug's detail JSON.
 */
package com.ixnono.activity;

import com.google.gson.reflect.TypeToken;
import com.ixnono.entity.DrugInfo;

class DrugInfoTypeToken extends TypeToken<DrugInfo> {
	final DrugSearchAvtivity drugSearchActivity;

	DrugInfoTypeToken(DrugSearchAvtivity avtivity) {
		drugSearchActivity = avtivity;
	}
}
