/*
 * Presenter that loads either invited relations or money rewards for the invite screen, chosen
 * once by type at construction. Both lifecycle events repeat the same load with the same params
 * map.
 */
package com.dratalin.user.app.account;

import com.dratalin.user.app.contract.InviteContract;

import java.util.Map;

public class RewardPresenter extends BasePresenter {
    public static final int TYPE_RELATION = 1;
    public static final int TYPE_REWARD = 2;
    final InviteContract.InviteView view;
    /**
     * The caller's map is sent as given on every load, so later changes to it show up in the next
     * request.
     */
    private final Map<String,String> params;
    private final int type;

    public RewardPresenter(InviteContract.InviteView view, Map<String,String> params, int type) {
        this.params = params;
        this.view = view;
        this.type = type;
    }

    @Override
    public void onAppForeground() {
        load();
    }

    @Override
    public void onAppBackground() {
        load();
    }

    private void load() {
        // Only TYPE_RELATION selects relations; any other value, such as TYPE_REWARD or 0, loads
        // rewards.
        if ( type == TYPE_RELATION ) {
            loadRelations();
        } else {
            loadRewards();
        }
    }

    private void loadRelations() {
        addSubscription(apiService.getInvitedRelation(
                params,
                new InvitedRelationCallback(this)
        ));
    }

    private void loadRewards() {
        addSubscription(apiService.getMoneyRewards(
                params,
                new MoneyRewardsCallback(this)
        ));
    }
}
