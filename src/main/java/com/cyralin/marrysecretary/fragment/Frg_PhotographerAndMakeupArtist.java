package com.cyralin.marrysecretary.fragment;

import com.cyralin.marrysecretary.ui.fragment.BaseFragment;

/**
 * 订单流程：摄影师化妆师（参数 orderId、shopId）
 */
public class Frg_PhotographerAndMakeupArtist extends BaseFragment {
}
