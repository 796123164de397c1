/*
 * Maps numeric error codes to localized message strings. Each constant pairs a code with a string
 * resource, getError turns a code into its constant, and resource resolves the text through a
 * Context. Codes fall in the blocks 3001–3008, 4001–4021, 5001–5014 and 6001–6008, and all of them
 * are distinct.
 */
package news.vn.mvp.base.usecase;

import android.content.Context;

import com.news.vn.R;

public enum ErrorType {

    E_3001(3001, R.string.error_not_found_3001),
    E_3002(3002, R.string.error_not_found_3002),
    E_3003(3003, R.string.error_not_found_3003),
    E_3004(3004, R.string.error_not_found_3004),
    E_3005(3005, R.string.error_not_found_3005),
    E_3006(3006, R.string.error_not_found_3006),
    E_3007(3007, R.string.error_not_found_3007),
    E_3008(3008, R.string.error_not_found_3008),
    E_4001(4001, R.string.error_validation_4001),
    E_4002(4002, R.string.error_validation_4002),
    E_4003(4003, R.string.error_validation_4003),
    E_4004(4004, R.string.error_validation_4004),
    E_4005(4005, R.string.error_validation_4005),
    E_4006(4006, R.string.error_validation_4006),
    E_4007(4007, R.string.error_validation_4007),
    E_4008(4008, R.string.error_validation_4008),
    E_4009(4009, R.string.error_validation_4009),
    E_4010(4010, R.string.error_validation_4010),
    E_4011(4011, R.string.error_validation_4011),
    E_4012(4012, R.string.error_validation_4012),
    E_4013(4013, R.string.error_validation_4013),
    E_4014(4014, R.string.error_validation_4014),
    E_4015(4015, R.string.error_validation_4015),
    E_4016(4016, R.string.error_validation_4016),
    E_4017(4017, R.string.error_validation_4017),
    E_4018(4018, R.string.error_validation_4018),
    E_4019(4019, R.string.error_validation_4019),
    E_4020(4020, R.string.error_validation_4020),
    E_4021(4021, R.string.error_validation_4021),
    E_5001(5001, R.string.error_business_5001),
    E_5002(5002, R.string.error_business_5002),
    E_5003(5003, R.string.error_business_5003),
    E_5004(5004, R.string.error_business_5004),
    E_5005(5005, R.string.error_business_5005),
    E_5006(5006, R.string.error_business_5006),
    E_5007(5007, R.string.error_business_5007),
    E_5008(5008, R.string.error_business_5008),
    E_5009(5009, R.string.error_business_5009),
    E_5010(5010, R.string.error_business_5010),
    E_5011(5011, R.string.error_business_5011),
    E_5012(5012, R.string.error_business_5012),
    E_5013(5013, R.string.error_business_5013),
    /**
     * 5014 uses the same message resource as E_REQUIRE_CROP_PHOTO (6003), so both codes show the
     * same text.
     */
    E_5014(5014, R.string.error_require_crop_photo),
    E_ST_WENT_WRONG(6001, R.string.error_something_went_wrong),
    E_NO_NETWORK(6002, R.string.error_no_network),
    E_REQUIRE_CROP_PHOTO(6003, R.string.error_require_crop_photo),
    E_REQUIRE_SELECT_SUBJECT(6004, R.string.error_require_select_subject),
    E_REQUIRE_INSUFFICIENT_CHARACTER(6005, R.string.error_insufficient_character),
    E_REQUIRE_ANSWER_CONTENT(6006, R.string.error_require_answer_content),
    E_REQUIRE_QUESTION_CONTENT(6007, R.string.error_require_question_content),
    E_INVALID_MOBILE_NUMBER(6008, R.string.error_invalid_mobile_number),;

    /**
     * Numeric code matched by getError; it and resId are set only in the constructor.
     */
    private int errorCode;
    private int resId;

    ErrorType(int errorCode, int resId) {
        this.errorCode = errorCode;
        this.resId = resId;
    }

    /**
     * Resolves the text through Context.getString, so the message follows the current locale and
     * needs a live Context.
     */
    public String resource(Context context) {
        return context.getString(resId);
    }

    /**
     * Returns the resource id of the passed constant, not of the one it is called on:
     * E_4001.getResId(E_NO_NETWORK) yields the no-network string id.
     */
    public int getResId(ErrorType type) {
        return type.resId;
    }


    /**
     * Linear scan over every constant that returns the first match. A code with no entry, such as
     * 0 or an HTTP status like 404, falls back to E_ST_WENT_WRONG, so the result is never null.
     * Example: getError(4005) gives E_4005, and getError(7000) gives E_ST_WENT_WRONG.
     */
    public static ErrorType getError(int error) {
        for (ErrorType type : values()) {
            if (type.errorCode == error) {
                return type;
            }
        }
        return E_ST_WENT_WRONG;
    }


}
