package com.ixnono.custom;

/**
 * 按医生分组的排班列表适配器。只有ByDoctorGroupHolder和ByDoctorChildHolder引用它（作为所属的适配器），
 * 没有界面使用它，所以这里只有类本身。
 */
class ByDoctorExpandableAdapter {
}
