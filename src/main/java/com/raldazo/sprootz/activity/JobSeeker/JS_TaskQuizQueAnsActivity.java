/*
 * Declares an empty class that has no fields or methods.
 */
package com.raldazo.sprootz.activity.JobSeeker;

public class JS_TaskQuizQueAnsActivity {
}
