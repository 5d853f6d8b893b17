/*
 * Shows a fixed, Chinese-language privacy policy screen. onCreate inflates a layout, sets up a
 * title and a back button, then builds more than forty TextViews in code and stacks them in one
 * RelativeLayout. Each generated view gets its own R.id value and a BELOW rule naming the view
 * added just before it, so the page is a single chain whose vertical order comes from those
 * anchors, not from the order of addView calls. Single-space views act as spacers between sections
 * and bold views act as headings. The last step turns one view into a tappable link; apart from
 * two view fields, nothing outlives onCreate.
 */
package com.ixleto.magnifier;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.utils.ThemeHelper;

/**
 * Extends the framework Activity directly and saves no instance state, so a recreation such as a
 * rotation reruns onCreate and rebuilds every generated view from scratch.
 */
public class PrivacyActivity extends Activity {

    /**
     * All work happens in this single pass: the window flag, inflation, the theme helper, header
     * wiring, the generated body and finally the link. Every findViewById call must come after
     * setContentView, because lookups only search the content view set there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before the rest, because the framework checks that super.onCreate was called
        // and throws if it was not.
        super.onCreate(savedInstanceState);
        // 保持屏幕长亮
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The numeric id is passed as is. Whatever layout it names must contain views with the ids
        // title, back_button, container, paragraph1 and paragraph2; otherwise the lookups below
        // return null and the first method call on them throws a NullPointerException.
        setContentView(2131296290);
        // Runs after the content view exists, so the helper works on an already inflated
        // hierarchy. Its second argument is a raw numeric resource value passed through unchanged.
        ThemeHelper.applyTheme(this, 2130968669);

        // The title text is set in code, so it replaces any text the layout gave this view.
        titleView = findViewById(R.id.title);
        titleView.setText("隐私政策");

        // The listener is attached once here. Tapping it is the only in-screen way out besides the
        // system back action.
        backButton = findViewById(R.id.back_button);
        // An anonymous listener holds a reference to the activity. This is harmless here because
        // it lives only as long as the button, which the activity owns.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes this screen without setting a result, so the system returns to
                // whichever activity started it.
                finish();
            }
        });

        // container is the parent for every generated view. RelativeLayout resolves BELOW rules
        // only between children of the same layout, so paragraph2 must be a direct child of this
        // container for paragraph3's anchor to work.
        RelativeLayout relativeLayout = findViewById(R.id.container);
        TextView paragraph1 = findViewById(R.id.paragraph1);
        // paragraph1 comes from the layout and is made bold in code, so it serves as the heading
        // of the introduction in the same way as the bold headings generated further down.
        paragraph1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paragraph1.setText("引言");

        TextView paragraph2 = findViewById(R.id.paragraph2);
        // The eight leading spaces give a first-line indent; the body paragraphs below copy this
        // by also starting with runs of spaces.
        paragraph2.setText("        示例软件企业，以下简称“示例软件”，本公司非常重视用户的隐私。您在使用我们的服务时，我们可能会收集和使用某些必要的相关信息，来保证服务的正常实用。我们希望通过本《隐私政策》向您说明，在使用我们的服务时，我们如何收集、使用、储存和分享这些信息，以及我们为您提供的访问、更新、控制和保护这些信息的方式。本《隐私政策》与您所使用的示例软件产品息息相关，希望您仔细阅读，在需要时，按照本《隐私政策》的指引，作出您认为适当的选择。本《隐私政策》中涉及的相关技术词汇，我们尽量以简明扼要的表述，并提供进一步说明，以便您的理解。");

        TextView paragraph3 = new TextView(PrivacyActivity.this);
        // Every generated view needs its own R.id value, because the next view names it in a BELOW
        // rule. Giving two siblings the same id would make that anchor ambiguous.
        paragraph3.setId(R.id.paragraph3); // 设置布局控件ID
        // WRAP_CONTENT in both directions means a long paragraph is bounded by the container width
        // and wraps onto several lines, while a short line takes only its own width and sits at
        // the left edge.
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        // setMargins takes raw pixels, so this is a fixed 10 px gap above the view whatever the
        // screen density. The text size below, by contrast, is scaled.
        layoutParams3.setMargins(0, 10, 0, 0); // 设置上边距
        // The chain starts here: paragraph3 hangs under the layout's paragraph2, and every later
        // view names the one created just before it.
        layoutParams3.addRule(RelativeLayout.BELOW, R.id.paragraph2); // 位于指定视图下方
        paragraph3.setLayoutParams(layoutParams3); // 设置布局
        // Resources.getColor(int) resolves the color without reference to a theme; every generated
        // view reads the same black resource this way.
        paragraph3.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        // COMPLEX_UNIT_DIP scales with screen density. For example, on a screen with density 2.0
        // these 15 units become 30 pixels.
        paragraph3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph3.setText("        您使用或继续使用我们的服务，即意味着同意我们按照本《隐私政策》收集、使用、储存和分享您的相关信息。");

        // Only after addView is the view a sibling inside the container, so the BELOW rule of the
        // next view can find it by id.
        relativeLayout.addView(paragraph3); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph4 = new TextView(PrivacyActivity.this);
        // paragraph4 holds the operator's details. Because it is anchored to paragraph3, a view
        // inserted between them must take over this anchor, or both will be placed at the same
        // height and overlap.
        paragraph4.setId(R.id.paragraph4); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams4.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams4.addRule(RelativeLayout.BELOW, R.id.paragraph3); // 位于指定视图下方
        paragraph4.setLayoutParams(layoutParams4); // 设置布局
        paragraph4.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        // The contact details are plain text with no autoLink setting, so the mail address in it
        // is shown but cannot be tapped.
        paragraph4.setText("        我们的主要运营公司基本情况如下：示例软件企业，成立于2017年06月07日，注册地址/常用办公地址：示例省示例市示例路1号，联系邮箱：contact@company.example。如您想更详细的了解我们的公司、平台，您可通过本政策提供的联系方式与我们联系。");

        relativeLayout.addView(paragraph4); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph5 = new TextView(PrivacyActivity.this);
        // paragraph5 is the first spacer; it closes the introduction before the first bold
        // heading.
        paragraph5.setId(R.id.paragraph5); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams5.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams5.addRule(RelativeLayout.BELOW, R.id.paragraph4); // 位于指定视图下方
        paragraph5.setLayoutParams(layoutParams5); // 设置布局
        paragraph5.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        // A single space makes the view render as a blank line, about one 15-unit text line plus
        // the 10 px top margin, which visually separates sections.
        paragraph5.setText(" ");

        relativeLayout.addView(paragraph5); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph6 = new TextView(PrivacyActivity.this);
        // paragraph6 opens the section on collected information. Its anchor is the spacer, so
        // removing the spacer means repointing this rule at paragraph4.
        paragraph6.setId(R.id.paragraph6); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams6.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams6.addRule(RelativeLayout.BELOW, R.id.paragraph5); // 位于指定视图下方
        paragraph6.setLayoutParams(layoutParams6); // 设置布局
        paragraph6.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        // defaultFromStyle(BOLD) returns the default font in bold. The same call marks each of the
        // generated section headings: paragraph6, paragraph22, paragraph25 and paragraph36.
        paragraph6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paragraph6.setText("我们可能收集的信息");

        relativeLayout.addView(paragraph6); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph7 = new TextView(PrivacyActivity.this);
        // paragraph7 ends with a colon and introduces the lettered examples (a) to (c) in
        // paragraph8 to paragraph10, so those three must stay directly below it in the chain.
        paragraph7.setId(R.id.paragraph7); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams7.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams7.addRule(RelativeLayout.BELOW, R.id.paragraph6); // 位于指定视图下方
        paragraph7.setLayoutParams(layoutParams7); // 设置布局
        paragraph7.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        // The leading spaces here are six rather than eight, so this indent is slightly narrower
        // than the one in paragraph2 through paragraph4.
        paragraph7.setText("      在您使用示例软件旗下产品的网络服务或访问网页时，我们会接收并记录您的浏览器和设备上的信息，包括但不限于您的日志信息、IP地址、地理位置、访问日期和时间、软硬件特征信息等数据，用于鉴别用户身份、记录系统故障和分析系统故障时产生的原因、向您推荐您可能感兴趣的广告/资讯、用户行为分析、广告投放监测、开展内部审计、数据分析和研究等，以促进改善和优化我们的产品、服务。例如：");

        relativeLayout.addView(paragraph7); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph8 = new TextView(PrivacyActivity.this);
        // paragraph8 is example (a), on device identifiers; like each list item below, it is a
        // separate view, not a line break inside one view.
        paragraph8.setId(R.id.paragraph8); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams8.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams8.addRule(RelativeLayout.BELOW, R.id.paragraph7); // 位于指定视图下方
        paragraph8.setLayoutParams(layoutParams8); // 设置布局
        paragraph8.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph8.setText("（a）独特的识别码：您的移动设备或设备识别码，设备型号、操作系统版本、唯一设备标识符、mac地址等信息；");

        relativeLayout.addView(paragraph8); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph9 = new TextView(PrivacyActivity.this);
        // paragraph9 is example (b), on location data, anchored under example (a).
        paragraph9.setId(R.id.paragraph9); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams9.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams9.addRule(RelativeLayout.BELOW, R.id.paragraph8); // 位于指定视图下方
        paragraph9.setLayoutParams(layoutParams9); // 设置布局
        paragraph9.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph9.setText("（b）位置信息：当您使用与位置相关的服务时，我们可能会记录您设备所在的位置信息，以便为您提供相关服务。在您使用服务时，我们可能会通过IP地址、GPS、WLAN或基站等途径获取您的地理位置信息；");

        relativeLayout.addView(paragraph9); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph10 = new TextView(PrivacyActivity.this);
        // paragraph10 is example (c), on device and request metadata; it is the last item of the
        // lettered list.
        paragraph10.setId(R.id.paragraph10); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams10.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams10.addRule(RelativeLayout.BELOW, R.id.paragraph9); // 位于指定视图下方
        paragraph10.setLayoutParams(layoutParams10); // 设置布局
        paragraph10.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph10.setText("（c）有关设备的信息，例如HTTP标头或其他互联网传输协议信号中包含的信息，浏览器或设备类型和版本、操作系统，用户代理字符串以及有关移动设备上存在或使用“应用”的信息、屏幕分辨率和首选语言。");

        relativeLayout.addView(paragraph10); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph11 = new TextView(PrivacyActivity.this);
        // paragraph11 is a spacer between the lettered list and the block about the app and its
        // third-party components.
        paragraph11.setId(R.id.paragraph11); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams11.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams11.addRule(RelativeLayout.BELOW, R.id.paragraph10); // 位于指定视图下方
        paragraph11.setLayoutParams(layoutParams11); // 设置布局
        paragraph11.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        // The single space again yields one blank line; changing it to longer text would push
        // every later view down by that text's height.
        paragraph11.setText(" ");

        relativeLayout.addView(paragraph11); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph12 = new TextView(PrivacyActivity.this);
        // paragraph12 is a sub-title for the app section. No bold typeface is set on it, so it
        // renders in the same weight as body text.
        paragraph12.setId(R.id.paragraph12); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams12 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams12.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams12.addRule(RelativeLayout.BELOW, R.id.paragraph11); // 位于指定视图下方
        paragraph12.setLayoutParams(layoutParams12); // 设置布局
        paragraph12.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph12.setText("APP产品信息");

        relativeLayout.addView(paragraph12); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph13 = new TextView(PrivacyActivity.this);
        // paragraph13 describes the advertising SDKs built into the app and the device data they
        // may read.
        paragraph13.setId(R.id.paragraph13); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams13.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams13.addRule(RelativeLayout.BELOW, R.id.paragraph12); // 位于指定视图下方
        paragraph13.setLayoutParams(layoutParams13); // 设置布局
        paragraph13.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph13.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        // This text carries no indent, unlike the section bodies that begin with spaces.
        paragraph13.setText("第三方SDK名称，我们使用了腾讯优量汇和穿山甲，其可能会获取设备IMEI与MAC地址信息，主要目的是提供商业化效果广告投放资源，该合作伙伴已通过信息安全等级保护（三级）。");

        relativeLayout.addView(paragraph13); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph14 = new TextView(PrivacyActivity.this);
        // paragraph14 introduces the link that follows, which points to one SDK's privacy
        // statement.
        paragraph14.setId(R.id.paragraph14); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams14.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams14.addRule(RelativeLayout.BELOW, R.id.paragraph13); // 位于指定视图下方
        paragraph14.setLayoutParams(layoutParams14); // 设置布局
        paragraph14.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph14.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph14.setText("为了您更好地了解腾讯优量汇SDK采集的数据类型及用途，以及如何保护您的个人信息，您可访问以下链接来了解腾讯优量汇隐私政策：");

        relativeLayout.addView(paragraph14); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView linkParagraph = new TextView(PrivacyActivity.this);
        // This id is looked up again at the end of onCreate to restyle the view, so it must stay
        // unique within the activity's content; findViewById returns the first match it meets in
        // the tree.
        linkParagraph.setId(R.id.link_paragraph); // 设置布局控件ID
        RelativeLayout.LayoutParams linkLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        linkLayoutParams.setMargins(0, 10, 0, 0); // 设置上边距
        // The link view takes its place in the chain like any paragraph: it sits under
        // paragraph14, and paragraph15 is anchored to it.
        linkLayoutParams.addRule(RelativeLayout.BELOW, R.id.paragraph14); // 位于指定视图下方
        linkParagraph.setLayoutParams(linkLayoutParams); // 设置布局
        linkParagraph.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        linkParagraph.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        // This plain-text address is only a placeholder step: the end of onCreate replaces it with
        // parsed HTML, and until then the text is black and not clickable.
        linkParagraph.setText("https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html");

        relativeLayout.addView(linkParagraph); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph15 = new TextView(PrivacyActivity.this);
        // paragraph15 starts the permission list and is the only view whose anchor is the link
        // view rather than a numbered paragraph.
        paragraph15.setId(R.id.paragraph15); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams15.setMargins(0, 10, 0, 0); // 设置上边距
        // If the link view were removed, this rule would name a missing sibling. RelativeLayout
        // ignores such a rule, so the view would fall to the top of the container.
        layoutParams15.addRule(RelativeLayout.BELOW, R.id.link_paragraph); // 位于指定视图下方
        paragraph15.setLayoutParams(layoutParams15); // 设置布局
        paragraph15.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph15.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        // The text is built at run time from the app_name string followed by a fixed suffix. For
        // example, if app_name were "Demo", the line would start "Demo APP" and then continue with
        // the suffix.
        paragraph15.setText(this.getResources().getString(R.string.app_name) + " APP可能涉及到以下的权限：");

        relativeLayout.addView(paragraph15); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph16 = new TextView(PrivacyActivity.this);
        // paragraph16 is the first of five permission lines (network, camera, external storage,
        // device identifiers, installed-app list); each line is its own view in the chain.
        paragraph16.setId(R.id.paragraph16); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams16 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams16.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams16.addRule(RelativeLayout.BELOW, R.id.paragraph15); // 位于指定视图下方
        paragraph16.setLayoutParams(layoutParams16); // 设置布局
        paragraph16.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph16.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph16.setText("访问网络wifi，目的：检查更新或者请求数据服务；");

        relativeLayout.addView(paragraph16); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph17 = new TextView(PrivacyActivity.this);
        // paragraph17 covers the camera permission and its uses.
        paragraph17.setId(R.id.paragraph17); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams17 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams17.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams17.addRule(RelativeLayout.BELOW, R.id.paragraph16); // 位于指定视图下方
        paragraph17.setLayoutParams(layoutParams17); // 设置布局
        paragraph17.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph17.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph17.setText("访问相机，目的：拍摄图像，并支持缩放，抓拍，手电筒等；");

        relativeLayout.addView(paragraph17); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph18 = new TextView(PrivacyActivity.this);
        // paragraph18 covers external storage, described as used for saving and deleting pictures
        // the user has taken.
        paragraph18.setId(R.id.paragraph18); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams18 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams18.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams18.addRule(RelativeLayout.BELOW, R.id.paragraph17); // 位于指定视图下方
        paragraph18.setLayoutParams(layoutParams18); // 设置布局
        paragraph18.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph18.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph18.setText("访问外部存储，目的：对SD卡上面用户拍摄所得图片的存储和删除功能；");

        relativeLayout.addView(paragraph18); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph19 = new TextView(PrivacyActivity.this);
        // paragraph19 covers device identifiers, described as used for statistics.
        paragraph19.setId(R.id.paragraph19); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams19 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams19.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams19.addRule(RelativeLayout.BELOW, R.id.paragraph18); // 位于指定视图下方
        paragraph19.setLayoutParams(layoutParams19); // 设置布局
        paragraph19.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph19.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph19.setText("访问IMEI或者IMSI，目的：获得手机设备的唯一标识用于统计服务；");

        relativeLayout.addView(paragraph19); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph20 = new TextView(PrivacyActivity.this);
        // paragraph20 is the last permission line; the spacer after it closes this section.
        paragraph20.setId(R.id.paragraph20); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams20 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams20.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams20.addRule(RelativeLayout.BELOW, R.id.paragraph19); // 位于指定视图下方
        paragraph20.setLayoutParams(layoutParams20); // 设置布局
        paragraph20.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph20.setText("访问安装列表，目的：为了存储用户的个性配置。");

        relativeLayout.addView(paragraph20); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph21 = new TextView(PrivacyActivity.this);
        // paragraph21 is a spacer between the permission list and the heading about how data is
        // collected.
        paragraph21.setId(R.id.paragraph21); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams21 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams21.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams21.addRule(RelativeLayout.BELOW, R.id.paragraph20); // 位于指定视图下方
        paragraph21.setLayoutParams(layoutParams21); // 设置布局
        paragraph21.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph21.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph21.setText(" ");

        relativeLayout.addView(paragraph21); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph22 = new TextView(PrivacyActivity.this);
        // paragraph22 is the bold heading of the collection section.
        paragraph22.setId(R.id.paragraph22); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams22 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams22.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams22.addRule(RelativeLayout.BELOW, R.id.paragraph21); // 位于指定视图下方
        paragraph22.setLayoutParams(layoutParams22); // 设置布局
        paragraph22.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph22.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph22.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paragraph22.setText("我们可能如何收集信息");

        relativeLayout.addView(paragraph22); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph23 = new TextView(PrivacyActivity.this);
        // paragraph23 is the only body paragraph of the collection section, so the next spacer
        // hangs directly under it.
        paragraph23.setId(R.id.paragraph23); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams23 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams23.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams23.addRule(RelativeLayout.BELOW, R.id.paragraph22); // 位于指定视图下方
        paragraph23.setLayoutParams(layoutParams23); // 设置布局
        paragraph23.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph23.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph23.setText("      我们或我们的第三方合作伙伴，可能通过百度统计收集和使用您的信息，并将该等信息储存为日志信息，并用于为您提供更个性化的用户体验和服务。");

        relativeLayout.addView(paragraph23); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph24 = new TextView(PrivacyActivity.this);
        // paragraph24 is the spacer that ends the collection section.
        paragraph24.setId(R.id.paragraph24); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams24 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams24.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams24.addRule(RelativeLayout.BELOW, R.id.paragraph23); // 位于指定视图下方
        paragraph24.setLayoutParams(layoutParams24); // 设置布局
        paragraph24.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph24.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph24.setText(" ");

        relativeLayout.addView(paragraph24); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph25 = new TextView(PrivacyActivity.this);
        // paragraph25 is the bold heading of the usage section. Its anchor is the spacer above, in
        // the same pattern as the other headings.
        paragraph25.setId(R.id.paragraph25); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams25 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams25.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams25.addRule(RelativeLayout.BELOW, R.id.paragraph24); // 位于指定视图下方
        paragraph25.setLayoutParams(layoutParams25); // 设置布局
        paragraph25.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph25.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paragraph25.setText("我们可能如何使用信息");

        relativeLayout.addView(paragraph25); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph26 = new TextView(PrivacyActivity.this);
        // paragraph26 ends with a colon and introduces seven usage items, paragraph27 to
        // paragraph33, each a separate view ending in a semicolon.
        paragraph26.setId(R.id.paragraph26); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams26 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams26.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams26.addRule(RelativeLayout.BELOW, R.id.paragraph25); // 位于指定视图下方
        paragraph26.setLayoutParams(layoutParams26); // 设置布局
        paragraph26.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph26.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph26.setText("      我们可能将在向您提供服务的过程之中所收集的信息用作下列用途：");

        relativeLayout.addView(paragraph26); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph27 = new TextView(PrivacyActivity.this);
        // paragraph27 is the first usage item, anchored directly under its introduction.
        paragraph27.setId(R.id.paragraph27); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams27 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams27.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams27.addRule(RelativeLayout.BELOW, R.id.paragraph26); // 位于指定视图下方
        paragraph27.setLayoutParams(layoutParams27); // 设置布局
        paragraph27.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph27.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph27.setText("向您提供服务；");

        relativeLayout.addView(paragraph27); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph28 = new TextView(PrivacyActivity.this);
        // paragraph28 is the second usage item.
        paragraph28.setId(R.id.paragraph28); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams28 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams28.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams28.addRule(RelativeLayout.BELOW, R.id.paragraph27); // 位于指定视图下方
        paragraph28.setLayoutParams(layoutParams28); // 设置布局
        paragraph28.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph28.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph28.setText("帮助我们设计新服务，改善我们现有服务；");

        relativeLayout.addView(paragraph28); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph29 = new TextView(PrivacyActivity.this);
        // paragraph29 is the longest list item and wraps over several lines; because later items
        // are anchored to its bottom edge, they move down automatically.
        paragraph29.setId(R.id.paragraph29); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams29 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams29.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams29.addRule(RelativeLayout.BELOW, R.id.paragraph28); // 位于指定视图下方
        paragraph29.setLayoutParams(layoutParams29); // 设置布局
        paragraph29.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph29.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph29.setText("使我们更加了解您如何接入和使用我们的服务，从而针对性地回应您的个性化需求，例如语言设定、位置设定、个性化的帮助服务和指示，或对您和其他用户作出其他方面的回应；");

        relativeLayout.addView(paragraph29); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph30 = new TextView(PrivacyActivity.this);
        // paragraph30 is the usage item about targeted ads.
        paragraph30.setId(R.id.paragraph30); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams30 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams30.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams30.addRule(RelativeLayout.BELOW, R.id.paragraph29); // 位于指定视图下方
        paragraph30.setLayoutParams(layoutParams30); // 设置布局
        paragraph30.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph30.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph30.setText("向您提供与您更加相关的广告以替代普遍投放的广告；");

        relativeLayout.addView(paragraph30); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph31 = new TextView(PrivacyActivity.this);
        // paragraph31 is the usage item about measuring promotions.
        paragraph31.setId(R.id.paragraph31); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams31 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams31.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams31.addRule(RelativeLayout.BELOW, R.id.paragraph30); // 位于指定视图下方
        paragraph31.setLayoutParams(layoutParams31); // 设置布局
        paragraph31.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph31.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph31.setText("评估我们服务中的广告和其他促销及推广活动的效果，并加以改善；");

        relativeLayout.addView(paragraph31); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph32 = new TextView(PrivacyActivity.this);
        // paragraph32 is the usage item about software checks and upgrades.
        paragraph32.setId(R.id.paragraph32); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams32 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams32.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams32.addRule(RelativeLayout.BELOW, R.id.paragraph31); // 位于指定视图下方
        paragraph32.setLayoutParams(layoutParams32); // 设置布局
        paragraph32.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph32.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph32.setText("软件认证或管理软件升级；");

        relativeLayout.addView(paragraph32); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph33 = new TextView(PrivacyActivity.this);
        // paragraph33 ends the seven-item usage list.
        paragraph33.setId(R.id.paragraph33); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams33 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams33.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams33.addRule(RelativeLayout.BELOW, R.id.paragraph32); // 位于指定视图下方
        paragraph33.setLayoutParams(layoutParams33); // 设置布局
        paragraph33.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph33.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph33.setText("让您参与有关我们产品和服务的调查；");

        relativeLayout.addView(paragraph33); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph34 = new TextView(PrivacyActivity.this);
        // paragraph34 is a free-standing paragraph after the list. It has no leading spaces, so it
        // aligns with the list items rather than with the indented bodies.
        paragraph34.setId(R.id.paragraph34); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams34 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams34.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams34.addRule(RelativeLayout.BELOW, R.id.paragraph33); // 位于指定视图下方
        paragraph34.setLayoutParams(layoutParams34); // 设置布局
        paragraph34.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph34.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph34.setText("为了让您有更好的体验、改善我们的服务或您同意的其他用途，在符合相关法律法规的前提下，我们可能将通过某一项服务所收集的信息，以汇集信息或者个性化的方式，用于我们的其他服务。例如，在您使用我们的一项服务时所收集的信息，可能在另一服务中用于向您提供特定内容，或向您展示与您相关的、非普遍推送的信息。如果我们在相关服务中提供了相应选项，您也可以授权我们将该服务所提供和储存的信息用于我们的其他服务。");

        relativeLayout.addView(paragraph34); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph35 = new TextView(PrivacyActivity.this);
        // paragraph35 is the spacer before the last bold heading.
        paragraph35.setId(R.id.paragraph35); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams35 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams35.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams35.addRule(RelativeLayout.BELOW, R.id.paragraph34); // 位于指定视图下方
        paragraph35.setLayoutParams(layoutParams35); // 设置布局
        paragraph35.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph35.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph35.setText(" ");

        relativeLayout.addView(paragraph35); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph36 = new TextView(PrivacyActivity.this);
        // paragraph36 is the bold heading of the section on protection and sharing.
        paragraph36.setId(R.id.paragraph36); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams36 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams36.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams36.addRule(RelativeLayout.BELOW, R.id.paragraph35); // 位于指定视图下方
        paragraph36.setLayoutParams(layoutParams36); // 设置布局
        paragraph36.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph36.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph36.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        paragraph36.setText("隐私政策保障");

        relativeLayout.addView(paragraph36); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph37 = new TextView(PrivacyActivity.this);
        // paragraph37 ends with a colon and introduces the six exception items, paragraph38 to
        // paragraph43.
        paragraph37.setId(R.id.paragraph37); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams37 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams37.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams37.addRule(RelativeLayout.BELOW, R.id.paragraph36); // 位于指定视图下方
        paragraph37.setLayoutParams(layoutParams37); // 设置布局
        paragraph37.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph37.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph37.setText("      我们仅在本《隐私政策》所述目的所必需的期间和法律法规要求的时限内保留您的个人信息。除以下情形之外，未经您同意，本公司不会与任何第三方分享您的个人信息：");

        relativeLayout.addView(paragraph37); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph38 = new TextView(PrivacyActivity.this);
        // paragraph38 is the first of the six exception items.
        paragraph38.setId(R.id.paragraph38); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams38 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams38.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams38.addRule(RelativeLayout.BELOW, R.id.paragraph37); // 位于指定视图下方
        paragraph38.setLayoutParams(layoutParams38); // 设置布局
        paragraph38.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph38.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph38.setText("由于您将设备密码告知他人或与他人共享设备，由此导致的任何个人资料泄露；");

        relativeLayout.addView(paragraph38); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph39 = new TextView(PrivacyActivity.this);
        // paragraph39 is the second exception item.
        paragraph39.setId(R.id.paragraph39); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams39 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams39.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams39.addRule(RelativeLayout.BELOW, R.id.paragraph38); // 位于指定视图下方
        paragraph39.setLayoutParams(layoutParams39); // 设置布局
        paragraph39.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph39.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph39.setText("任何黑客政击、计算机病毒侵入或发作、政府部门管制和其他不可抗力等造成的个人资料泄露、丢失、被盗用或被窜改等；");

        relativeLayout.addView(paragraph39); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph40 = new TextView(PrivacyActivity.this);
        // paragraph40 is the third exception item.
        paragraph40.setId(R.id.paragraph40); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams40 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams40.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams40.addRule(RelativeLayout.BELOW, R.id.paragraph39); // 位于指定视图下方
        paragraph40.setLayoutParams(layoutParams40); // 设置布局
        paragraph40.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph40.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph40.setText("遵守适用的法律法规；");

        relativeLayout.addView(paragraph40); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph41 = new TextView(PrivacyActivity.this);
        // paragraph41 is the fourth exception item.
        paragraph41.setId(R.id.paragraph41); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams41 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams41.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams41.addRule(RelativeLayout.BELOW, R.id.paragraph40); // 位于指定视图下方
        paragraph41.setLayoutParams(layoutParams41); // 设置布局
        paragraph41.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph41.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph41.setText("遵守法院命令或其他法律程序的规定；");

        relativeLayout.addView(paragraph41); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph42 = new TextView(PrivacyActivity.this);
        // paragraph42 is the fifth exception item.
        paragraph42.setId(R.id.paragraph42); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams42 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams42.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams42.addRule(RelativeLayout.BELOW, R.id.paragraph41); // 位于指定视图下方
        paragraph42.setLayoutParams(layoutParams42); // 设置布局
        paragraph42.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph42.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph42.setText("遵守相关政府机关的要求；");

        relativeLayout.addView(paragraph42); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph43 = new TextView(PrivacyActivity.this);
        // paragraph43 is the last exception item, and the last policy text before the signature.
        paragraph43.setId(R.id.paragraph43); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams43 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams43.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams43.addRule(RelativeLayout.BELOW, R.id.paragraph42); // 位于指定视图下方
        paragraph43.setLayoutParams(layoutParams43); // 设置布局
        paragraph43.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph43.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph43.setText("为遵守适用的法律法规、维护社会公共利益所合理必需的用途。");

        relativeLayout.addView(paragraph43); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView blankParagraph = new TextView(PrivacyActivity.this);
        // This spacer uses a named id rather than a number, and paragraph44 anchors to it, so
        // renaming it means changing that rule as well.
        blankParagraph.setId(R.id.blank_paragraph); // 设置布局控件ID
        RelativeLayout.LayoutParams blankLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        blankLayoutParams.setMargins(0, 10, 0, 0); // 设置上边距
        blankLayoutParams.addRule(RelativeLayout.BELOW, R.id.paragraph43); // 位于指定视图下方
        blankParagraph.setLayoutParams(blankLayoutParams); // 设置布局
        blankParagraph.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        blankParagraph.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        blankParagraph.setText(" ");

        relativeLayout.addView(blankParagraph); // 将TextView添加到父视图中

        // 定义一个TextView
        TextView paragraph44 = new TextView(PrivacyActivity.this);
        paragraph44.setId(R.id.paragraph44); // 设置布局控件ID
        // paragraph44 is the only generated view that spans the full width. Right gravity moves
        // text only within the view's own box, so with WRAP_CONTENT this signature would stay at
        // the left.
        RelativeLayout.LayoutParams layoutParams44 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams44.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams44.addRule(RelativeLayout.BELOW, R.id.blank_paragraph); // 位于指定视图下方
        paragraph44.setLayoutParams(layoutParams44); // 设置布局
        paragraph44.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph44.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph44.setText("示例软件企业");
        // With MATCH_PARENT width, right gravity pushes the signature text to the right edge of
        // the container.
        paragraph44.setGravity(Gravity.RIGHT);


        relativeLayout.addView(paragraph44); // 将TextView添加到父视图中
        // 定义一个TextView
        TextView paragraph45 = new TextView(PrivacyActivity.this);
        // paragraph45 is the final view in the chain; its blank line leaves room below the
        // signature at the bottom of the page.
        paragraph45.setId(R.id.paragraph45); // 设置布局控件ID
        RelativeLayout.LayoutParams layoutParams45 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); // 设置布局参数
        layoutParams45.setMargins(0, 10, 0, 0); // 设置上边距
        layoutParams45.addRule(RelativeLayout.BELOW, R.id.paragraph44); // 位于指定视图下方
        paragraph45.setLayoutParams(layoutParams45); // 设置布局
        paragraph45.setTextColor(PrivacyActivity.this.getResources().getColor(R.color.black)); // 设置字体颜色
        paragraph45.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        paragraph45.setText(" ");

        relativeLayout.addView(paragraph45); // 将TextView添加到父视图中


        // This lookup finds the link view created above, because that view received the
        // link_paragraph id and is attached to the container by now.
        TextView textView = findViewById(R.id.link_paragraph);
        // Sets the base text color for this view before its text is replaced.
        textView.setTextColor(Color.RED); // 修改字体颜色为红色

        // The anchor's href and its visible text carry the same address, so what the user reads is
        // what opens; changing one without the other would make them differ.
        String htmlText = "<a href=\"https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html\">https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html</a>";
        // fromHtml turns the anchor tag into a URLSpan over the visible text and drops the markup.
        Spanned spannedText = Html.fromHtml(htmlText); // 解析HTML
        // This replaces the plain text set when the view was built, so the view now carries the
        // span.
        textView.setText(spannedText); // 设置文本内容

        // Without a LinkMovementMethod, touches are not passed to the URLSpan and the link is only
        // drawn. With it, a tap calls the span's onClick, which opens the address through an
        // ACTION_VIEW intent.
        textView.setMovementMethod(LinkMovementMethod.getInstance()); // 使链接可点击

    }

    /**
     * Assigned in onCreate from the inflated layout; it is kept as a field but is only used while
     * the listener is being attached.
     */
    private ImageView backButton;
    /**
     * Assigned in onCreate and only written there, for the title text.
     */
    private TextView titleView;
}
