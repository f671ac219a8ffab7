package com.cyralin.marrysecretary.fragment;

import com.cyralin.marrysecretary.ui.fragment.BaseFragment;

/**
 * 订单流程：预选服装时间（参数 orderId、shopId）
 */
public class Frg_ReserveChoiceClothesDate extends BaseFragment {
}
