package app.base;

import app.imagezoom.BaseActivity;

// Base class Hilt would generate for EditPhoneNumberActivity; nothing is injected into it, so it only
// extends the app's BaseActivity.
public abstract class Hilt_EditPhoneNumberActivity extends BaseActivity {
}
