package base;

import app.imagezoom.BaseActivity;

// Base class Hilt would generate for DiscussionFormHomeActivity; nothing is injected into it, so it
// only extends the app's BaseActivity.
public abstract class Hilt_DiscussionFormHomeActivity extends BaseActivity {
}
