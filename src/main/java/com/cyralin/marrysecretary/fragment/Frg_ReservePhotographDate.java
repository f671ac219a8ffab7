package com.cyralin.marrysecretary.fragment;

import com.cyralin.marrysecretary.ui.fragment.BaseFragment;

/**
 * 订单流程：预定拍照时间（参数 orderId、shopId）
 */
public class Frg_ReservePhotographDate extends BaseFragment {
}
