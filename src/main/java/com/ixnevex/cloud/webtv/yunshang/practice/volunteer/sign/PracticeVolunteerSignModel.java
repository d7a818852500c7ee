/*
 * Sends the volunteer sign-up screen's network requests through OkHttpUtils and reports every
 * outcome to the presenter given to the constructor. Each public method starts one asynchronous
 * request and returns at once. Its callback turns a response code of 200 into a success call
 * carrying the parsed data. It turns transport errors and other codes into failure calls carrying
 * a user-facing message. The upload-token request differs: its body is encrypted with a key built
 * from the current time, and the response is decoded with that same key.
 */
package com.ixnevex.cloud.webtv.yunshang.practice.volunteer.sign;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.BaseStringBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeTag;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonPracticeTeamTag;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonStreetListBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUpToken;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class PracticeVolunteerSignModel implements PracticeVolunteerSignContract.PracticeVolunteerSignModel {

    /**
     * Receives every callback result. It is set once in the constructor and is not null-checked
     * before use.
     */
    private PracticeVolunteerSignPresenter mPresenter;

    /**
     * Package-private constructor, called by the presenter, which passes itself in.
     */
    PracticeVolunteerSignModel(PracticeVolunteerSignPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * 获取服务类型列表
     */
    @Override
    public void getTagList() {
        // Builds a GET request with a fixed siteId. The generic serializer parses the body into a
        // JsonPracticeTag.
        OkHttpUtils.get()
                .url("https://volunteer-api.example/vol/option")
                .addParams("siteId", "64")
                .build()
                .execute(new GenericsCallback<JsonPracticeTag>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Runs when the request itself fails, so no response code is available.
                        mPresenter.getTagFailure("获取服务类型失败！");
                    }

                    @Override
                    public void onResponse(JsonPracticeTag response, int id) {
                        // Only 200 counts as success. Any other code gets the same generic failure
                        // message.
                        if (response.getCode() == 200) {
                            mPresenter.getTagSuccess(response.getData());
                        } else {
                            mPresenter.getTagFailure("暂无服务类型或获取失败！");
                        }
                    }
                });
    }

    /**
     * 获取所有机构列表
     */
    @Override
    public void getInstList(String instId) {
        OkHttpUtils.get()
                .url("https://volunteer-api.example/street/simpleList")
                .addParams("instId", instId)
                .build()
                .execute(new GenericsCallback<JsonStreetListBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.setError("机构获取失败，请重新尝试！");
                    }

                    @Override
                    public void onResponse(JsonStreetListBean response, int id) {
                        if (response.getCode() == 200) {
                            // A 200 reply with null or empty data is still reported as an error.
                            // For example, data [] calls setError, so setList only ever receives a
                            // non-empty list.
                            if (response.getData() == null || response.getData().size() <= 0) {
                                mPresenter.setError("暂无任何机构！");
                            } else {
                                mPresenter.setList(response.getData());
                            }
                        } else if (response.getCode() == 202) {
                            // Code 202 gets its own wording. Every other non-200 code falls
                            // through to the generic message below.
                            mPresenter.setError("暂无任何内容！");
                        } else {
                            mPresenter.setError("机构获取失败，请重新尝试！");
                        }
                    }
                });
    }

    /**
     * 志愿者报名
     */
    @Override
    public void doSignForPublic(String name, String phone, String gender, String practiceId) {
        // Sends a form POST. The gender argument goes under the key "sex" and practiceId under
        // "actId".
        OkHttpUtils.post()
                .url("https://volunteer-api.example/vol/mass")
                .addParams("name", name)
                .addParams("phone", phone)
                .addParams("sex", gender)
                .addParams("actId", practiceId)
                .addParams("siteId", "64")
                .build()
                .execute(new GenericsCallback<BaseBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Passes null for the list because a plain failure carries no conflict
                        // details.
                        mPresenter.signFailure(null, "提交失败，请重新尝试！");
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.signSuccess("报名成功！");
                        } else {
                            mPresenter.signFailure(null, "提交失败，请重新尝试！");
                        }
                    }
                });
    }

    /**
     * 志愿者合作申请
     */
    @Override
    public void doSignForVolunteer(String sex, String permanentAddress, String politicalFace,
                                   String name, String phone, String logo, String tagIds,
                                   String orgIds, String orgName, String orgDes, String orgInsId,
                                   String type, String orgCon, String workAddress) {
        // Posts the thirteen other caller values plus a fixed siteId. The parameter named type is
        // sent as "orgType".
        OkHttpUtils.post()
                .url("https://volunteer-api.example/vol/join")
                .addParams("siteId", "64")
                .addParams("sex", sex)
                .addParams("permanentAddress", permanentAddress)
                .addParams("politicalFace", politicalFace)
                .addParams("name", name)
                .addParams("phone", phone)
                .addParams("logo", logo)
                .addParams("tagIds", tagIds)
                .addParams("orgIds", orgIds)
                .addParams("orgName", orgName)
                .addParams("orgDes", orgDes)
                .addParams("orgInsId", orgInsId)
                .addParams("orgType", type)
                .addParams("orgCon", orgCon)
                .addParams("workAddress", workAddress)
                .build()
                .execute(new GenericsCallback<BaseStringBean>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.signFailure(null, "提交出错，请重新尝试！");
                    }

                    @Override
                    public void onResponse(BaseStringBean response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.signSuccess("志愿者申请提交成功，请等待审核！");
                        } else if (response.getCode() == 305 || response.getCode() == 306) {
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the full List<ContractBean>
                            // type at runtime. A plain List.class would lose it to erasure, and
                            // the elements would not become ContractBean.
                            Type listType = new TypeToken<List<PracticeVolunteerSignActivity.ContractBean>>() {
                            }.getType();
                            // If data is null, Gson returns null, so signFailure receives a null
                            // list.
                            List<PracticeVolunteerSignActivity.ContractBean> list = gson.fromJson(response.getData(), listType);
                            mPresenter.signFailure(list, response.getMessage());
                        } else {
                            mPresenter.signFailure(null, "提交失败，请重新尝试！");
                        }
                    }
                });
    }

    /**
     * isHead is never sent to the server. It is handed back unchanged to getTokenSuccess or
     * getTokenError so the caller can tell which request the token answers.
     */
    @Override
    public void getToken(final boolean isHead) {
        // Seventeen digits from year through milliseconds. The same string goes into the URL query
        // and into the key below.
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        // request key is built from the timestamp, it also decodes the response
        String key = "<KEY_PREFIX>" + timeStamp + "<KEY_SUFFIX>";
        String url = "https://upload-api.example/api?timestamp=" + timeStamp;
        String content = "siteId=64&method=getUpToken";
        // Replaces the plain parameter string with its encrypted form. That form is sent as the
        // raw body through postByte.
        content = DESedeUtil.encryptMode(key, content);
        // Tags the call with the application context so it can be cancelled by tag.
        OkHttpUtils.postByte().url(url).tag(ContextUtilts.getInstance().getmContext())
                .content(content)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<JsonUpToken>(new JsonGenericsSerializator(), key) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call also arrives here, but it produces no error callback.
                        if (!call.isCanceled())
                            mPresenter.getTokenError(isHead);
                    }

                    @Override
                    public void onResponse(JsonUpToken response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.getTokenSuccess(response.getData(), isHead);
                        } else {
                            mPresenter.getTokenError(isHead);
                        }
                    }
                });
    }

    @Override
    public void getTeamTag() {
        // Follows the same pattern as getTagList but fetches organization tags. Its failure
        // messages are identical to the service-type ones.
        OkHttpUtils.get()
                .url("https://volunteer-api.example/org/tags")
                .addParams("siteId", "64")
                .build()
                .execute(new GenericsCallback<JsonPracticeTeamTag>(new JsonGenericsSerializator()) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mPresenter.getTeamTagError("获取服务类型失败！");
                    }

                    @Override
                    public void onResponse(JsonPracticeTeamTag response, int id) {
                        if (response.getCode() == 200) {
                            mPresenter.getTeamTagSuccess(response.getData());
                        } else {
                            mPresenter.getTeamTagError("暂无服务类型或获取失败！");
                        }
                    }
                });
    }
}
