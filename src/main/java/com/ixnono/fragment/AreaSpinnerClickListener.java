/*
 * Applies the area picked in the spinner dialog. It updates the fragment's label, id and
 * defaultArea and loads the area's background image. When the fragment is attached, it also
 * persists the name, id, address and image through AreaInfo, then closes the dialog.
 */
package com.ixnono.fragment;

import android.content.DialogInterface;
import android.util.Log;

import com.ixnono.custom.CustomSpinnerDialog;
import com.ixnono.custom.FadeInImageListener;
import com.ixnono.entity.AreaInfo;

class AreaSpinnerClickListener implements DialogInterface.OnClickListener {
    final ChangeAreaFragment fragment;
    private final CustomSpinnerDialog.Builder builder;

    AreaSpinnerClickListener(final ChangeAreaFragment fragment, CustomSpinnerDialog.Builder builder) {
        this.fragment = fragment;
        this.builder = builder;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The dialog's selected position is used directly as an index into areaList, so both must
        // list areas in the same order.
        int selected = builder.getSelectedPosition();
        fragment.currentAreaText.setText(builder.getSelected());
        fragment.areaId = fragment.areaList.get(selected).getAreaId()+"";
        // Replaced rather than edited, so fields from the previous area do not linger.
        fragment.defaultArea = new AreaInfo();
        fragment.defaultArea.setAreaName(fragment.areaList.get(selected).getAreaName());
        fragment.defaultArea.setAreaId(fragment.areaList.get(selected).getAreaId());
        fragment.defaultArea.setAreaAddress(fragment.areaList.get(selected).getAreaAddress());
        fragment.defaultArea.setAreaImg(fragment.areaList.get(selected).getAreaImg());
        // An image failure is caught so the selection is still persisted and the dialog still
        // closes.
        try{
            fragment.imageLoader.displayImage(fragment.areaList.get(selected).getAreaImg(), fragment.areaBgImage, fragment.displayOptions, new FadeInImageListener());
            Log.e("areabg", "areabg-" + fragment.areaList.get(selected).getAreaImg());
        }catch(Exception ex){
            ex.printStackTrace();
        }

        // Persisting needs the Activity as a context; when detached, only the in-memory fields
        // change.
        if (fragment.getActivity() != null) {
            AreaInfo.setCUR_AREA(fragment.areaList.get(selected).getAreaName(), fragment.getActivity());
            AreaInfo.setCUR_AREAID(fragment.areaId, fragment.getActivity());
            AreaInfo.setCUR_ADDRESS(fragment.areaList.get(selected).getAreaAddress(),fragment.getActivity());
            AreaInfo.setCUR_AREAIMG(fragment.areaList.get(selected).getAreaImg(),fragment.getActivity());
        }
        // Dismissed last so every update above has been applied before the dialog closes.
        dialog.dismiss();
    }
}
