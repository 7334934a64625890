/*
 * Describes one spinner row with its text, a checked flag and a free tag, and builds a list of
 * rows from an array of labels.
 */
package com.ixnono.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Spinner对应的实体
 *
 */
public class SpinnerEntity {  
	/**显示信息 */
    private String textView;   
    /**多选时告诉这个是否被选中 */
    private Boolean isCheckedOrChoised;  
    /**用于标记 */
    private Object tag;   
    /**
     * 
     * 设置Spinner选中状态
     * 
     * @param strings 列表
     * 
     * @param selected 被选中的项目
     */
    public static List<SpinnerEntity> getLists(String[] strings, String selected){  
    	List<SpinnerEntity> list = new ArrayList<SpinnerEntity>();
		for (int i = 0; i < strings.length; i++) {
			SpinnerEntity entity = new SpinnerEntity();
			entity.setTextView(strings[i]);
			// Each row starts unchecked and is switched on only when its label equals selected.
			// Every duplicate of that label gets marked, so {"A","B","A"} with "A" gives true,
			// false, true, while a null or unmatched selected leaves every row false; tag is never
			// set here and stays null.
			entity.setIsCheckedOrChoised(false);
			if (strings[i].equals(selected)) {
				entity.setIsCheckedOrChoised(true);
			}
			list.add(entity);
		}
		
        return list;  
    }           

    public Boolean getIsCheckedOrChoised() {  
        return isCheckedOrChoised;  
    }  
    
    public Object getTag() {  
        return tag;  
    }  
    public String getTextView() {  
        return textView;  
    }  
    public void setIsCheckedOrChoised(Boolean isCheckedOrChoised) {  
        this.isCheckedOrChoised = isCheckedOrChoised;  
    }  
    public void setTag(Object tag) {  
        this.tag = tag;  
    }  
    public void setTextView(String tx) {  
        this.textView = tx;  
    }   
}
