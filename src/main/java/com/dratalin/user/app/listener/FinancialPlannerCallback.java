/*
 * A callback interface whose single method receives a FinancialPlanner.
 */
package com.dratalin.user.app.listener;

import com.dratalin.user.app.bean.FinancialPlanner;

/**
 * 理财师信息刷新后的回调
 */
public interface FinancialPlannerCallback {

    void onPlannerSelected(FinancialPlanner financialPlanner);
}
