package com.brameria.shafamovie.framework.activity;

/**
 * Type of CompleteUserInfoActivity.listener, a field that nothing sets or reads (its buttons call
 * the activity through android:onClick).
 */
class ButtonListener {
}
