/*
 * Shows question-bank packages as RecyclerView rows with each package's name and description, and
 * reports taps to an OnClickSelectedAdapter callback. The callback receives the tapped position
 * and a Bundle holding the package name, the package id and a Parcelable
 * QuestionBankTestListExtra. The adapter keeps the list object passed to its constructor and
 * refills it in place through setList.
 */
package com.quariDor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quariDor.extra.QuestionBankTestListExtra;
import com.tech.dips.R;
import com.velvoto.Bean.Testpackage_bean;

import java.util.ArrayList;
import java.util.List;

public class TestPackageListAdapterNew extends RecyclerView.Adapter<TestPackageListAdapterNew.MyViewHolder> {
    private final ArrayList<Testpackage_bean> mBeans;
    private final OnClickSelectedAdapter filterListItemSelected;

    public TestPackageListAdapterNew(ArrayList<Testpackage_bean> testpackageBeans, OnClickSelectedAdapter filterListItemSelected) {
        this.mBeans = testpackageBeans;
        this.filterListItemSelected = filterListItemSelected;
    }

    /**
     * Clears and refills the caller's own list object. Passing that same object empties it,
     * because clear runs before addAll.
     */
    public void setList(List<Testpackage_bean> testpackageBeans) {
        if (mBeans != null) {
            mBeans.clear();
            mBeans.addAll(testpackageBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mBeans.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View item = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.question_bank_list_item_layout, viewGroup, false);
        return new MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        holder.questionBankTitleTv.setText(mBeans.get(i).PackageName);
        holder.questionBankDescriptionTv.setText(mBeans.get(i).Description);

        // The position is read when the row is tapped rather than taken from i, so it follows
        // items that have moved since binding. A tap on a holder with no position is ignored.
        holder.questionBankItemLl.setOnClickListener(view -> {

            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("PackageName",mBeans.get(pos).PackageName);
            bundle.putInt("Packageid",mBeans.get(pos).TestPackageId);
            // The last two constructor arguments are fixed strings, the same for every package.
            QuestionBankTestListExtra extras = new QuestionBankTestListExtra( mBeans .get(pos).PackageName,mBeans .get(pos).TestPackageId,mBeans .get(pos).Description,"50","10");
            bundle.putParcelable("extra",extras);
            filterListItemSelected.onClickPerform(pos, bundle);
        });
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Looks up the row's views once per holder so that binding does not search the layout each
     * time.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView questionBankTitleTv, questionBankDescriptionTv, questionBankTotalCountTv, questionBankTotalTestTv;
        ImageView imageView;
        LinearLayout questionBankItemLl;

        private MyViewHolder(@NonNull View itemView) {
            super(itemView);

            questionBankTitleTv = itemView.findViewById(R.id.question_bank_item_bank_title_tv);
            questionBankDescriptionTv = itemView.findViewById(R.id.question_bank_item_bank_description_tv);
            questionBankTotalCountTv = itemView.findViewById(R.id.question_bank_item_bank_question_count_tv);
            questionBankTotalTestTv = itemView.findViewById(R.id.question_bank_item_bank_test_count_tv);
            imageView = itemView.findViewById(R.id.question_bank_item_bank_image);
            questionBankItemLl=itemView.findViewById(R.id.questionbank_item_ll);
        }
    }
}
