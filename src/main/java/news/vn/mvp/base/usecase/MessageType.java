/*
 * Pairs user-facing messages with string resources; resource resolves the text and getError finds
 * a constant by its resource id.
 */
package news.vn.mvp.base.usecase;

import android.content.Context;

import com.news.vn.R;

public enum MessageType {
    M_LOADING(R.string.msg_loading),
    M_REPORT(R.string.msg_report_question_answer_success),
    M_ADD_EDUCATION_LEVEL(R.string.msg_add_education_level_success),
    M_REGENERATE_PIN_CODE(R.string.msg_regenerate_pin_code_success),
    M_RATING_1_STAR(R.string.msg_rating_1_star),
    M_RATING_2_STAR(R.string.msg_rating_2_star),
    M_RATING_3_STAR(R.string.msg_rating_3_star),;

    private int resId;

    MessageType(int resId) {
        this.resId = resId;
    }

    public String resource(Context context) {
        return context.getString(resId);
    }

    public int getResId(MessageType type) {
        return type.resId;
    }


    /**
     * Matches on the resource id rather than on a code, and an unknown id falls back to M_LOADING.
     * Example: getError(R.string.msg_rating_2_star) returns M_RATING_2_STAR.
     */
    public static MessageType getError(int resId) {
        for (MessageType type : values()) {
            if (type.resId == resId) {
                return type;
            }
        }
        return M_LOADING;
    }


}
