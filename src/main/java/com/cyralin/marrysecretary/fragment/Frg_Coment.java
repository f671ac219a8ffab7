package com.cyralin.marrysecretary.fragment;

import com.cyralin.marrysecretary.ui.fragment.BaseFragment;

/**
 * 订单流程：评价，typeId 为其种类（参数 orderId、shopId）
 */
public class Frg_Coment extends BaseFragment {
}
