package com.brameria.shafamovie.framework.activity;

/**
 * Type of SetNewPwdActivity.resultListener, a field that nothing sets or reads.
 */
class ResultListener {
}
