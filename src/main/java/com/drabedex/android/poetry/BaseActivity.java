/*
 * Adds nothing to AbsCommonActivity; subclasses get its register-and-remove bookkeeping.
 */
package com.drabedex.android.poetry;

public abstract class BaseActivity extends AbsCommonActivity {
}
