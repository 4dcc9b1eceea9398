/*
 * Adapts a list of medical examination records to rows showing the exam date, height and weight
 * with optional comments, an optional line comparing against a standard, and a check button. Rows
 * are recycled through convertView, with a ButterKnife-bound ViewHolder stored in the view's tag.
 * Tapping the check button hands the record's ids to a listener set from outside.
 */
package com.minevex.parent.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minevex.parent.R;
import com.minevex.parent.entity.MedicalEntity;
import com.minevex.parent.entity.StandardEntity;

import net.belrobex.library.adapter.BaseCommAdapter;

public class MedicalAdapter extends BaseCommAdapter<MedicalEntity> {
    public MedicalAdapter(Context context) {
        super(context);
    }

    /**
     * Stays null until setOnCheckMedicalListener is called; taps on the check button are ignored
     * while it is null.
     */
    private OnCheckMedicalListener onCheckMedicalListener;

    public void setOnCheckMedicalListener(OnCheckMedicalListener onCheckMedicalListener) {
        this.onCheckMedicalListener = onCheckMedicalListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and given a holder only when there is no recycled view; a recycled
        // view already carries its holder in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.common_medical_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MedicalEntity medicalEntity = getItem(position);
        if (medicalEntity != null) {
            // An empty or null exam time shows an empty string rather than the text "null".
            holder.tvDate.setText(TextUtils.isEmpty(medicalEntity.getExaminationTime()) ?
                    "" : medicalEntity.getExaminationTime());
            // The value is appended to a unit suffix, so a height of 105 shows as "105cm" and a
            // weight of 17 as "17kg".
            holder.tvHeight.setText(medicalEntity.getHeight() + "cm");
            // The comment label is added only when a comment exists; otherwise the view is cleared
            // so a recycled row does not keep the last row's text.
            holder.tvHeightEvaluation.setText(TextUtils.isEmpty(medicalEntity.getHeightComment()) ? "" : "评价:" + medicalEntity.getHeightComment());
            holder.tvWeight.setText(medicalEntity.getWeight() + "kg");
            holder.tvWeightEvaluation.setText(TextUtils.isEmpty(medicalEntity.getWeightComment()) ? "" : "评价:" + medicalEntity.getWeightComment());
            // The cast requires the button's background to be a GradientDrawable; the color is set
            // on every bind, so recycled rows show it too.
            GradientDrawable gradientDrawable= (GradientDrawable) holder.btnCheck.getBackground();
            gradientDrawable.setColor(mContext.getResources().getColor(R.color.yellow));
            // The standard_info string is formatted with four values: the standard age, a sex
            // label picked by sex == 1 versus any other value, and the standard height and weight;
            // Html.fromHtml then renders any markup in that string.
            if (medicalEntity.getStandard()!=null){
                StandardEntity standardEntity=medicalEntity.getStandard();
                holder.tvMedicalStandard.setText(Html.fromHtml(mContext.getResources().getString(
                        R.string.standard_info,standardEntity.getAge(),medicalEntity.getSex()==1?"男宝":"女宝",
                        standardEntity.getHeight(),standardEntity.getWeight())));
                holder.tvMedicalStandard.setVisibility(View.VISIBLE);
            }else {
                // Hiding the line here stops a recycled row from showing the previous record's
                // standard.
                holder.tvMedicalStandard.setVisibility(View.GONE);
            }
            // A fresh listener is set on each bind, replacing the one from the view's previous
            // item, so a tap reports the ids of the record now shown.
            holder.btnCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCheckMedicalListener != null) {
                        onCheckMedicalListener.onCheckMedical(medicalEntity.getIds());
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * The annotated fields are filled by the generated MedicalAdapter$ViewHolder$$ViewBinder when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.tvDate)
        TextView tvDate;
        @Bind(R.id.tvHeight)
        TextView tvHeight;
        @Bind(R.id.tvHeightEvaluation)
        TextView tvHeightEvaluation;
        @Bind(R.id.tvWeight)
        TextView tvWeight;
        @Bind(R.id.tvWeightEvaluation)
        TextView tvWeightEvaluation;
        @Bind(R.id.btnCheck)
        TextView btnCheck;
        @Bind(R.id.tvMedicalStandard)
        TextView tvMedicalStandard;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface OnCheckMedicalListener {
        void onCheckMedical(String ids);
    }
}
