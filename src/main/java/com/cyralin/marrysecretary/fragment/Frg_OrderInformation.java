package com.cyralin.marrysecretary.fragment;

import com.cyralin.marrysecretary.ui.fragment.BaseFragment;

/**
 * 订单流程：订单信息（参数 orderId、shopId）
 */
public class Frg_OrderInformation extends BaseFragment {
}
