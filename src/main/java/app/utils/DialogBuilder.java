/*
 * Builds a dialog from the custom_dialog_ui layout in stages. The constructor takes the default
 * display. build() inflates the views, hides the optional ones and wires the policy and clause
 * links. The setters fill in text and listeners and raise the hasX flags, and show() runs
 * setLayout to turn those flags into visibility and button styles before displaying. build() must
 * run before any setter, because the setters use the views and the Dialog that it creates, and
 * every setter returns this for chaining.
 */
package app.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixleto.magnifier.R;
import com.ixleto.magnifier.UserClauseActivity;

public class DialogBuilder{

    private Context context;
    private Dialog dialog;
    private LinearLayout container;
    private TextView titleView,messageView;
    private ImageView iconView;
    ScrollView scrollView;

    private Button negativeButton;
    private Button positiveButton;

    private Display display;

    /**
     * These flags record which setters ran; views stay hidden until setLayout reads the flags at
     * show time.
     */
    private boolean hasTitle=false;
    private boolean hasMessage=false;
    private boolean hasPositive=false;
    private boolean hasNegative=false;

    boolean fullWidth=false;
    /**
     * Starts false and is read both in build and in setLayout to show or hide inputField.
     */
    boolean inputVisible=false;

    public EditText inputField;
    TextView policyLink;
    TextView userClauseLink;
    public DialogBuilder(Context context){
        this.context=context;
        final WindowManager wm=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        // The display is kept only for its width, which sizes the dialog in build.
        this.display=wm.getDefaultDisplay();
    }

    public DialogBuilder build(){
        LayoutInflater inflater=LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.custom_dialog_ui, null);

       container=view.findViewById(R.id.container);

        //初始化头控件
        titleView=view.findViewById(R.id.tv_dialog_title);
        // Hidden here and made visible only by setLayout, according to the hasX flags.
        titleView.setVisibility(View.GONE);

        messageView=view.findViewById(R.id.tv_dialog_message);
        messageView.setVisibility(View.GONE);

        //初始化按钮选项
        negativeButton=view.findViewById(R.id.bt_neg);
        negativeButton.setVisibility(View.GONE);
        positiveButton=view.findViewById(R.id.bt_pos);
        positiveButton.setVisibility(View.GONE);

        //对话框图标
        iconView=view.findViewById(R.id.iv_dialog_pic);
        iconView.setVisibility(View.GONE);

        scrollView=view.findViewById(R.id.sc_dialog_content);

        inputField=view.findViewById(R.id.et_dialog_input);
        // inputVisible is checked again in setLayout, so a change made after build still takes
        // effect at show.
        if(!inputVisible)
            inputField.setVisibility(View.GONE);
        //定义默认dialog风格并加载对象
        dialog=new Dialog(context, R.style.CustomAlertDialog);
        // After the content is set, the container width is fixed at 85% of the display width in
        // pixels: 1080 px gives 918 px, and the height wraps the content.
        dialog.setContentView(view);

        //调整dialog宽度
        container.setLayoutParams(new FrameLayout.LayoutParams((int)(display.getWidth()
                * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT));
        policyLink=view.findViewById(R.id.tv_dialog_policylink);
        policyLink.setLinksClickable(true);
        policyLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {



                // Uses the AppUtils click-time guard, so a tap within 800 ms of any other accepted
                // click is ignored.
                if(AppUtils.isDoubleClick()){
                    return ;
                }
                AppUtils.openPolicyPage(context);
            }
        });
        userClauseLink=view.findViewById(R.id.tv_dialog_clauselink);
        userClauseLink.setLinksClickable(true);
        userClauseLink.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                if(AppUtils.isDoubleClick()){
                    return ;
                }

                Intent it=new Intent(context,UserClauseActivity.class);
                context.startActivity(it);
            }
        });


        return this;

    }


    public DialogBuilder setCancelable(boolean cancelable){
        // dialog is created in build, so calling this earlier fails on a null dialog.
        dialog.setCancelable(cancelable);
        return this;
    }

    //设置内容
    public DialogBuilder setMessage(String message){
        hasMessage=true;
        // Only an empty string gets the placeholder text; null does not equal "" and is passed to
        // setText unchanged.
        if("".equals(message)){
            messageView.setText("内容");
        }else{
            messageView.setText(message);
        }
        return this;
    }

    //设置取消按钮及监听
    public DialogBuilder setNegativeButton(String text, final View.OnClickListener listener){

        hasNegative=true;
        if("".equals(text)){
            negativeButton.setText("取消");
        }else{
            negativeButton.setText(text);
        }
        // On every click the caller's listener runs first and the dialog is dismissed after it.
        // The listener is called without a null check.
        negativeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }


    /**
     * Stretches the scroll view to the parent width and recolours the positive button text. The
     * flag then makes setLayout give both buttons the default typeface and size 16, and the
     * positive button the single-button background.
     */
    public DialogBuilder setFullWidth(){
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(scrollView.getLayoutParams());
        lp.width=LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height=LinearLayout.LayoutParams.WRAP_CONTENT;
        scrollView.setLayoutParams(lp);
        positiveButton.setTextColor(Color.parseColor("#6495ED"));

        fullWidth=true;
        return this;
    }
    //设置确定按钮及监听
    public DialogBuilder setPositiveButton(String text,final View.OnClickListener listener){
        hasPositive=true;
        if("".equals(text)){
            positiveButton.setText("确定");
        }else{
            positiveButton.setText(text);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public DialogBuilder setPolicyLinksVisible(boolean visible){

        // This only hides: passing true leaves the links as they were and never shows them again.
        if(!visible){
            policyLink.setVisibility(View.GONE);
            userClauseLink.setVisibility(View.GONE);
        }

        return this;
    }
    //设置标题
    public DialogBuilder setTitle(String title){
        hasTitle=true;
        if("".equals(title)){
            titleView.setText("标题");
        }else{
            titleView.setText(title);
        }
        return this;
    }


    public void show(){
        // Visibility and styles are applied here rather than in the setters, so all setter calls
        // made before show are reflected.
        setLayout();
        dialog.show();
    }


    private void setLayout(){
        // With neither title nor message given, a default title is shown so the dialog still has
        // some text.
        if(!hasTitle&&!hasMessage){
            titleView.setText("提示");
            titleView.setVisibility(View.VISIBLE);
        }

        if(hasTitle){
            titleView.setVisibility(View.VISIBLE);

        }

        if(hasMessage){
            messageView.setVisibility(View.VISIBLE);
        }


        //未设置按钮时显示确定按钮
        if(!hasPositive&&!hasNegative){
            positiveButton.setText("确定");
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.dialog_single_btn_style);
            positiveButton.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        //两种按钮都显示

        if(hasPositive&&hasNegative){


            // Only when both buttons are set do they get the right and left styles, and only in
            // this case is the icon shown.
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.dialog_right_btn_style);

            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.dialog_left_btn_style);

            iconView.setVisibility(View.VISIBLE);

        }

        if(hasPositive&&!hasNegative){
            positiveButton.setVisibility(View.VISIBLE);
            positiveButton.setBackgroundResource(R.drawable.dialog_single_btn_style);



        }

        if(!hasPositive&&hasNegative){
            negativeButton.setVisibility(View.VISIBLE);
            negativeButton.setBackgroundResource(R.drawable.dialog_single_btn_style);
        }
        // Runs after the button cases, so its single-button background replaces the right-button
        // style set above.
        if(fullWidth){
            positiveButton.setBackgroundResource(R.drawable.dialog_single_btn_style);
            positiveButton.setTypeface(Typeface.DEFAULT);
            negativeButton.setTypeface(Typeface.DEFAULT);
            positiveButton.setTextSize(16);
            negativeButton.setTextSize(16);

        }
        inputField.setVisibility(inputVisible?View.VISIBLE:View.GONE);
    }
}
