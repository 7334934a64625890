/*
 * Orders DoctorInfoWithSort objects by doctor name with a Chinese-locale Collator, reducing its
 * result to -1, 0 or 1; compare serves the raw Comparator interface and compareByName gives the
 * same result for typed arguments.
 */
package com.ixnono.custom;

import com.ixnono.entity.DoctorInfoWithSort;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

public class DoctorNameComparator implements Comparator {

	Collator collator = Collator.getInstance(Locale.CHINA);
	
	@Override
	public int compare(Object object1, Object object2) {
		// Both arguments must be DoctorInfoWithSort, otherwise the cast throws ClassCastException.
		DoctorInfoWithSort name1 = (DoctorInfoWithSort) object1;
		DoctorInfoWithSort name2 = (DoctorInfoWithSort) object2;
		
	        if (collator.compare(name1.getDoctorInfoName(), name2.getDoctorInfoName()) > 0)
	        {
	            return 1;
	        }
	        else if (collator.compare(name1.getDoctorInfoName(), name2.getDoctorInfoName()) < 0)
	        {
	            return -1;
	        }
			
		
		return 0;
	}
	
	public int compareByName(DoctorInfoWithSort name1, DoctorInfoWithSort name2) {
		int value = 0;

		if (collator.compare(name1.getDoctorInfoName(), name2.getDoctorInfoName()) > 0) {
			value = 1;
		}
		else if (collator.compare(name1.getDoctorInfoName(), name2.getDoctorInfoName()) < 0) {
			value = -1;
		}

		return value;
	}

}
