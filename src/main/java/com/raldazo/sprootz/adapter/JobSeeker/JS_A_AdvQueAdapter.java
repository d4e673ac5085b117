/*
 * Lists the questions of a timed section, showing each question's number, text and image in the
 * chosen language. Only the row whose position equals count runs a countdown. When that countdown
 * ends, the adapter calls on_review on the hosting context with the position, advances count and
 * asks for all rows to be rebound. On that rebind the next question's row becomes the current one
 * and starts its own timer. Each timer is stored on its holder so it can be cancelled when the row
 * is rebound or recycled.
 */
package com.raldazo.sprootz.adapter.JobSeeker;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldazo.sprootz.R;
import com.raldazo.sprootz.inter_face.review;
import com.raldazo.sprootz.model.AdvanceTestModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class JS_A_AdvQueAdapter extends RecyclerView.Adapter<JS_A_AdvQueAdapter.MyViewHolder> {
    ArrayList<AdvanceTestModel.list> al;
    Context context;
    JS_A_AdvSubQueAdapter jsAdvSubQueAdapter;
    String type = "", image = "";
    /**
     * Index of the question whose countdown is running. It starts at 0 and only grows, one step
     * per finished timer.
     */
    int count = 0;
    review review;

    public JS_A_AdvQueAdapter(ArrayList<AdvanceTestModel.list> al, Context context, String type, String image) {
        this.al = al;
        this.context = context;
        this.type = type;
        this.image = image;
        // The context must implement review, or this cast throws ClassCastException.
        this.review = (review) context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_sectiona_question_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AdvanceTestModel.list data = al.get(position);
        // Numbering is one-based, so position 0 shows "Question-1:".
        holder.tvCount.setText("Question-" + String.valueOf(position + 1) + ":");
        // data.timer holds whole seconds as text, so "30" gives 30000 ms. A null or non-numeric
        // value makes parseInt throw NumberFormatException.
        int timer = Integer.parseInt(data.timer) * 1000;
        // A row bound again, or reused for another question, drops the countdown it ran before.
        if (holder.timer != null) holder.timer.cancel();
        // only the current question runs a countdown
        if (position == count) {
            holder.timer = new CountDownTimer(timer, 1000) {
                public void onTick(long millisUntilFinished) {
                    // %02d pads to two digits, so 5 seconds left shows "05".
                    holder.tvTimer.setText("" + String.format("%02d", millisUntilFinished / 1000));
                }

                public void onFinish() {
                    // The rebind happens on a later layout pass, after count has been advanced
                    // below, so the row bound next as current is the following question.
                    notifyDataSetChanged();
                    // position is the value captured at bind time. For example, question 0
                    // finishing while count is 0 calls on_review(0) and moves count to 1.
                    if (position == count) {
                        Log.e("If testing ", "P " + position + " : C " + count);
                        review.on_review(position);
                        count++;
                    } else {
                        Log.e("else testing ", "P " + position + " : C " + count);
                    }

                }
            }.start();

        }
        // The question text is wrapped in parentheses. The image URL is the image base followed by
        // the image name for that language.
        if (type.equals("english")) {
            holder.tvQuestion.setText("(" + data.question_eng + ")");
            Picasso.with(context).load(image + data.image_eng).into(holder.imageView);
        } else if (type.equals("hindi")) {
            holder.tvQuestion.setText("(" + data.question_hindi + ")");
            Picasso.with(context).load(image + data.image_hindi).into(holder.imageView);
        }
    }

    // Rows are recycled as the host lets go of this list, so a countdown stops with its screen.
    @Override
    public void onViewRecycled(@NonNull MyViewHolder holder) {
        if (holder.timer != null) holder.timer.cancel();
    }

    @Override
    public int getItemCount() {
        return al.size();
    }

    /**
     * Holds the row's views plus its running CountDownTimer, so bind and recycle can cancel the
     * timer through the holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvCount, tvQuestion, tvTimer;
        LinearLayout llQuestion, llimgType;
        RecyclerView recyclerView;
        CountDownTimer timer;
        ImageView imageView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCount = itemView.findViewById(R.id.tvNumber);
            tvQuestion = itemView.findViewById(R.id.tvQuestion);
            tvTimer = itemView.findViewById(R.id.tvTimer);
            llQuestion = itemView.findViewById(R.id.llQuestion);
            llimgType = itemView.findViewById(R.id.llimgType);
            imageView = itemView.findViewById(R.id.image);

        }
    }
}
