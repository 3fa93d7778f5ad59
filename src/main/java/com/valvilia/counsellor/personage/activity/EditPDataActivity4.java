/*
 * Loads the current user's special-member profile into the shared editor and sends edits with
 * updateSpecialMember, as overrides of ProfileEditActivity's load and save.
 */
package com.valvilia.counsellor.personage.activity;

import com.valvilia.counsellor.entity.CounselorBean4;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;

import io.reactivex.Flowable;

/**
 * The special member's own-profile editor: individual/getSpecialMember and updateSpecialMember.
 */
public class EditPDataActivity4 extends ProfileEditActivity {

    @Override
    protected void load() {
        request(HttpClient.getInstance().service.getSpecialMember(token, userId), (CounselorBean4 bean) -> {
            // Other result values leave the form unfilled.
            if (bean.getResult() == 1) {
                CounselorBean4.ResponseBean.SpecialMemberBean me = bean.getResponse().getSpecialMember();
                show(me.getExpertName(), me.getCompanyName(), me.getNowDuty(), me.getResearchField(), me.getSummary());
            }
        });
    }

    @Override
    protected Flowable<Release> save(String name, String company, String duty, String summary, String field) {
        // Arguments go out as duty, field, summary, the reverse of save's own parameter order for
        // the last two, followed by null.
        return HttpClient.getInstance().service.updateSpecialMember(token, name, company, duty, field, summary, null);
    }
}
