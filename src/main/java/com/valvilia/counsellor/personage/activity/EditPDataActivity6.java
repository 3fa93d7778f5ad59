/*
 * Loads the current user's other-staff profile into the shared editor and saves edits with
 * updateOtherStaff, as overrides of ProfileEditActivity's load and save.
 */
package com.valvilia.counsellor.personage.activity;

import com.valvilia.counsellor.entity.Counselor6;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;

import io.reactivex.Flowable;

/**
 * The other staff member's own-profile editor: individual/getOtherStaff and updateOtherStaff.
 */
public class EditPDataActivity6 extends ProfileEditActivity {

    @Override
    protected void load() {
        request(HttpClient.getInstance().service.getOtherStaff(token, userId), (Counselor6 bean) -> {
            if (bean.getResult() == 1) {
                // The response of getOtherStaff is read through a SpecialMemberBean inside
                // Counselor6, and only when the result is 1.
                Counselor6.ResponseBean.SpecialMemberBean me = bean.getResponse().getSpecialMember();
                show(me.getExpertName(), me.getCompanyName(), me.getNowDuty(), me.getResearchField(), me.getSummary());
            }
        });
    }

    @Override
    protected Flowable<Release> save(String name, String company, String duty, String summary, String field) {
        // The edited values go out in save's own parameter order, followed by null.
        return HttpClient.getInstance().service.updateOtherStaff(token, name, company, duty, summary, field, null);
    }
}
