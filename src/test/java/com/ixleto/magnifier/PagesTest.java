/*
 * Tests the settings, privacy policy, user agreement and feedback pages. Each test starts its
 * activity with setup(), taps views, and checks the shown text, dialogs, started intents and
 * finishing state. clearTapGuard resets the static AppUtils.lastClickTime before every test, so
 * the first guarded tap is not dropped. tapAndGetStarted returns the class name of the activity a
 * tap started, or null when it started none.
 */
package com.ixleto.magnifier;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.utils.AppUtils;
import app.utils.PreferenceStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Before
    public void clearTapGuard() {
        // The static lastClickTime survives between tests; clearing it stops a tap from the
        // previous test from blocking this test's first tap.
        ReflectionHelpers.setStaticField(AppUtils.class, "lastClickTime", 0L);
    }

    private static <T extends Activity> T start(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String tapAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returning null rather than failing lets a test assert that a tap started nothing.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void settingsPage() throws InterruptedException {
        // The cp count is written before the activity starts, and the version text is expected to
        // show it.
        new PreferenceStore(RuntimeEnvironment.getApplication(), "fangdajing").setCpCount(7);
        EmptySettingsActivity settings = start(EmptySettingsActivity.class);

        assertEquals("7", text(settings, R.id.version_text));
        assertEquals(View.GONE, settings.findViewById(R.id.icon_hide_button).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.icon_hide_divider).getVisibility());

        settings.findViewById(R.id.triger_event_mode).performClick();
        // Idle so the notice dialog, which may be posted, is showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("温馨提示", ((TextView) notice.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("该功能需要相机权限！", ((TextView) notice.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertEquals("我知道了", ((TextView) notice.findViewById(R.id.bt_pos)).getText().toString());

        // Each item should start its own page activity.
        assertEquals(FeedbackActivity.class.getName(), tapAndGetStarted(settings, R.id.edit_feedback));
        assertEquals(PrivacyActivity.class.getName(), tapAndGetStarted(settings, R.id.policy_link));
        assertEquals(UserClauseActivity.class.getName(), tapAndGetStarted(settings, R.id.user_clause));
        Thread.sleep(5);
        // Repeating the user_clause tap a few milliseconds after the first is expected to start
        // nothing.
        assertNull(tapAndGetStarted(settings, R.id.user_clause));

        settings.findViewById(R.id.backbutton).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void privacyPage() {
        PrivacyActivity privacy = start(PrivacyActivity.class);

        assertEquals("隐私政策", text(privacy, R.id.title));
        assertEquals("引言", text(privacy, R.id.paragraph1));
        // The status bar is expected to be painted in the theme colour.
        assertEquals(privacy.getResources().getColor(R.color.theme_color), privacy.getWindow().getStatusBarColor());

        ViewGroup container = privacy.findViewById(R.id.container);
        // There should be 47 child views, each with a strictly larger top than the one before, so
        // the paragraphs stack down the page without sharing a row.
        assertEquals(47, container.getChildCount());
        for (int i = 1; i < container.getChildCount(); i++) {
            assertTrue("paragraph " + i, container.getChildAt(i).getTop() > container.getChildAt(i - 1).getTop());
        }

        TextView link = privacy.findViewById(R.id.link_paragraph);
        // The link paragraph is red, and its first URLSpan holds the target; LinkMovementMethod is
        // what makes such spans respond to taps.
        assertEquals(Color.RED, link.getCurrentTextColor());
        URLSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), URLSpan.class);
        assertEquals("https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html", spans[0].getURL());
        assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);

        privacy.findViewById(R.id.back_button).performClick();
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void userClausePage() {
        UserClauseActivity clause = start(UserClauseActivity.class);

        assertEquals("用户协议", text(clause, R.id.title));
        // The agreement body is expected to come straight from the user_clause_text string
        // resource.
        assertEquals(clause.getString(R.string.user_clause_text), text(clause, R.id.paragraph2));
        clause.findViewById(R.id.back_button).performClick();
        assertTrue(clause.isFinishing());
    }

    @Test
    public void feedbackRefusesEmptyTextAndMailsTheRest() {
        FeedbackActivity feedback = start(FeedbackActivity.class);

        // Sending with empty text shows a toast, starts nothing and keeps the page open.
        feedback.findViewById(R.id.feedback_send).performClick();
        assertEquals("请先输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.feedback_text)).setText("字太小了");
        feedback.findViewById(R.id.feedback_send).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        // ACTION_SENDTO with mailto data goes to mail apps; the typed text goes in EXTRA_TEXT, and
        // the page finishes after sending.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@company.example", mail.getDataString());
        assertEquals("字太小了", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }
}
