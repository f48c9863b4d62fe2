/*
 * Shows one card per subjective question: a number in brackets, the question's HTML body in a
 * newly built WebView, and up to two thumbnails of the files attached to it. Taps on the add,
 * add-more, view-more and thumbnail controls go to the SubjectiveAdapterItemClick callback with a
 * row position or question id, and the host does the attaching or browsing. The thumbnail strip is
 * filled 200 ms after binding, and is skipped if the holder has been rebound to another row by
 * then. Text zoom in every WebView follows the static font type read from
 * SuperAwesomeCardFragment.
 */
package com.velvoto.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tech.dips.R;
import com.velvoto.Activity.Online_ExamActivity;
import com.velvoto.Activity.SuperAwesomeCardFragment;
import com.zalvitec.Bean.FilePathBean;
import com.zalvitec.Bean.Question;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;

public class SubjectiveTestPlayerAdapter extends RecyclerView.Adapter<SubjectiveTestPlayerAdapter.MyViewHolder>  {

    /**
     * Held by reference, so the clear and refill in notifyData also change the list the caller
     * passed in.
     */
    private final ArrayList<Question> arrayList;
    private final Context context;
    private final SubjectiveAdapterItemClick subjectiveAdapterItemClick;

    public SubjectiveTestPlayerAdapter(Context context, ArrayList<Question> arrayList, SubjectiveAdapterItemClick subjectiveAdapterItemClick) {
        this.arrayList = arrayList;
        this.context = context;
        this.subjectiveAdapterItemClick = subjectiveAdapterItemClick;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyData(ArrayList<Question> arrayList) {
        // The argument must be a different list object: clear runs first, so passing the held list
        // itself leaves the adapter empty.
        this.arrayList.clear();
        this.arrayList.addAll(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.aa_subjective_test_player_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position is read from the holder and captured by every listener below, so each tap
        // reports the row as it was at bind time.
        int pos = holder.getAdapterPosition();
        holder.quesCountTextView.setText("("+(pos +1)+")");
        setWebView(holder.optionLayout, arrayList.get(pos).getBodyText());
        holder.addPreviewButton.setOnClickListener(view -> subjectiveAdapterItemClick.onItemClick(pos));
        // Only two thumbnails are drawn, so the view-more label appears from three files on. With
        // 2 files it is hidden, with 3 it is shown.
        holder.viewMoreTextView.setVisibility(arrayList.get(pos).filePathList.size() > 2? View.VISIBLE: View.GONE);
        // The add-more icon shows once at least one file exists. At zero files it is hidden and
        // the add preview button, set in the delayed step, takes its place.
        holder.addMoreImageView.setVisibility(arrayList.get(pos).filePathList.size() <= 0? View.GONE: View.VISIBLE);
        holder.viewMoreTextView.setOnClickListener(view -> subjectiveAdapterItemClick.viewMoreClick(arrayList.get(pos).getQuestionId(), pos));
        holder.addMoreImageView.setOnClickListener(view -> subjectiveAdapterItemClick.onItemClick(pos));
        new Handler().postDelayed(() -> {
            // The holder may have been recycled to another row during the delay, or the list may
            // have shrunk. In either case nothing is drawn. A pos of -1, the no-position value,
            // also stops here.
            if (holder.getAdapterPosition() != pos || pos < 0 || pos >= arrayList.size()) return;
            initPreviewLayout(arrayList.get(pos).filePathList, holder.previewLayout, arrayList.get(pos).getQuestionId());
            // The add preview button shows only when the question has no files yet, which is the
            // reverse of the add-more icon.
            holder.addPreviewButton.setVisibility(arrayList.get(pos).filePathList.size() == 0? View.VISIBLE: View.GONE);
        }, 200);

    }

    /***
     * Method for init and ui for preview layout;
     */
    private void initPreviewLayout(ArrayList<FilePathBean> filePathLists, LinearLayout previewLayout, int enteredQuestionId) {
        // Cleared first because the layout sits in a recycled holder and would otherwise keep the
        // previous row's thumbnails.
        previewLayout.removeAllViews();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // At most two thumbnails: a list of five files draws indexes 0 and 1 only.
        for (int i = 0; i < Math.min(filePathLists.size(), 2); i++) {
            View view = layoutInflater.inflate(R.layout.aa_preview_layout_item, null, false);
            ImageView previewImageView = view.findViewById(R.id.preview_image_view);
            // Glide scales each file to 100 by 100 with rounded corners. The same drawable serves
            // as placeholder and error image.
            Glide.with(context).load(filePathLists.get(i).getFilePath())
                    .placeholder(R.drawable.preview_image)
                    .override(100, 100)
                    .transform(new RoundedCorners(10))
                    .error(R.drawable.preview_image)
                    .into(previewImageView);
            previewLayout.addView(view);
            // Copy of the loop index for the lambda. Tapping the second thumbnail sends index 1 to
            // viewMoreClick together with the question id.
            int finalI = i;
            previewImageView.setOnClickListener(view1 -> {
                subjectiveAdapterItemClick.viewMoreClick(enteredQuestionId, finalI);
            });
        }
    }

    /**
     * Method for setWebView.
     */
    private void setWebView(LinearLayout optionLayout, String bodyText) {

        optionLayout.setVisibility(View.VISIBLE);
        // A new WebView is built on every bind, and the one from the previous bind is removed from
        // optionLayout before the new one is added.
        WebView webView = new WebView(context);
        optionLayout.removeAllViews();

        setWebViewSetting(webView);

        // The body is placed into the page as it is, so its tags render as HTML, and the whole
        // body is justified.
        webView.loadDataWithBaseURL("", String.format("<html><body style=\"text-align:justify\"> %s </body></Html>", bodyText), "text/html", "utf-8", null);
        optionLayout.addView(webView);
    }

    private void setWebViewSetting(WebView webView) {
        CommonUtils.restrictdatafromcopy(webView);
        WebSettings webSettings = webView.getSettings();
        webView.setVerticalScrollBarEnabled(false);

        // Zoom by font type: largest 150, larger 125, normal 100, smaller 75, smallest 50. Any
        // other value keeps the WebView's default zoom.
        switch (SuperAwesomeCardFragment.fontType) {
            case Online_ExamActivity.FONT_TYPE_LARGEST:
                webSettings.setTextZoom(150);
                break;
            case Online_ExamActivity.FONT_TYPE_LARGER:
                webSettings.setTextZoom(125);
                break;
            case Online_ExamActivity.FONT_TYPE_NORMAL:
                webSettings.setTextZoom(100);
                break;
            case Online_ExamActivity.FONT_TYPE_SMALLER:
                webSettings.setTextZoom(75);
                break;
            case Online_ExamActivity.FONT_TYPE_SMALLEST:
                webSettings.setTextZoom(50);
                break;
        }
        webSettings.setDefaultFontSize(12);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAppCacheEnabled(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSaveFormData(false);
        // WebView timers are shared by every WebView in the process, so this also resumes them if
        // another screen paused them.
        webView.resumeTimers();
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * For viewMoreClick the second argument is the row position when sent from the view-more
     * label, but the thumbnail index (0 or 1) when sent from a thumbnail.
     */
    public interface SubjectiveAdapterItemClick {
        void onItemClick(int position);
        void viewMoreClick(int quesID, int position);
    }

    /**
     * Looks up the card's child views once per inflated item, so binding does not search the
     * layout again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView quesCountTextView;
        LinearLayout optionLayout;
        TextView addPreviewButton;
        LinearLayout previewLayout;
        TextView viewMoreTextView;
        ImageView addMoreImageView;

        private MyViewHolder(View view)  {
            super(view);
            quesCountTextView = view.findViewById(R.id.count_text_view);
            optionLayout=view.findViewById(R.id.webView_opt);
            addPreviewButton = view.findViewById(R.id.add_preview_button);
            previewLayout = view.findViewById(R.id.preview_layout);
            viewMoreTextView = view.findViewById(R.id.view_more_preview);
            addMoreImageView = view.findViewById(R.id.add_more_image_view);

        }
    }
}
