/*
 * Fills the profile editor with the current user's ministry-member data and saves edits through
 * updateMinistryInfo, as overrides of ProfileEditActivity's load and save.
 */
package com.valvilia.counsellor.personage.activity;

import com.valvilia.counsellor.entity.CounselorBean2;
import com.valvilia.counsellor.entity.Release;
import com.valvilia.counsellor.http.HttpClient;

import io.reactivex.Flowable;

/**
 * The ministry member's own-profile editor: individual/getMinistryInfo and updateMinistryInfo.
 */
public class EditPDataActivity3 extends ProfileEditActivity {

    @Override
    protected void load() {
        request(HttpClient.getInstance().service.getMinistryInfo(token, userId), (CounselorBean2 bean) -> {
            // Only a result of 1 fills the form; any other result leaves it as it was.
            if (bean.getResult() == 1) {
                CounselorBean2.ResponseBean.MinistryInfoBean me = bean.getResponse().getMinistryInfo();
                // show receives the name, company, duty, research field and summary in that order.
                show(me.getExpertName(), me.getCompanyName(), me.getNowDuty(), me.getResearchField(), me.getSummary());
            }
        });
    }

    @Override
    protected Flowable<Release> save(String name, String company, String duty, String summary, String field) {
        return HttpClient.getInstance().service.updateMinistryInfo(token, name, company, duty, summary, field, null);
    }
}
