/*
 * Lists SecurityQuestion texts in a RecyclerView where exactly the row at the stored index carries
 * the check icon and the selected text style. The adapter keeps the question list, the selected
 * index and a selection callback. The holders are inner classes, so binding and clicks read and
 * write that shared state directly. On a click, the new index is recorded, passed to the callback,
 * and every row is redrawn to move the check. A null question list produces no rows.
 */
package app.enroll;

import app.resources.LayoutIds;
import app.resources.ResourceIds;

import app.style.ViewStyler;

import app.model.SecurityQuestion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.ArrayList;

import theme.ColorResolver;

import kotlin.jvm.functions.Function1;

public final class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionHolder> {
    private final Context mContext;
    private final ArrayList<SecurityQuestion> questions;
    /**
     * Position of the checked question. It is set by the constructor and then only by a row click.
     * If it matches no row position, no row shows the check.
     */
    private int selectedIndex;
    /**
     * Receives the clicked position; its Unit result is ignored.
     */
    private final Function1<Integer, Unit> onQuestionSelected;

    public QuestionAdapter(Context mContext, ArrayList<SecurityQuestion> questions, int selectedIndex,
            Function1<? super Integer, Unit> onQuestionSelected) {
        super();
        this.mContext = mContext;
        this.questions = questions;
        this.selectedIndex = selectedIndex;
        // Unchecked cast from the wildcard type, which holds because a function taking any
        // supertype of Integer can take an Integer.
        this.onQuestionSelected = (Function1<Integer, Unit>) onQuestionSelected;
    }

    @Override
    public int getItemCount() {
        ArrayList<SecurityQuestion> questions = this.questions;
        // With no list the adapter reports zero items, so no holder is ever bound.
        return questions != null ? questions.size() : 0;
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int position) {
        // All rows share one layout; the second parameter is ignored. Passing false for
        // attachToRoot leaves adding the view to RecyclerView, while the parent still provides the
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(LayoutIds.selectionListItem, parent, false);
        return new QuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        // bind looks up the row through getAdapterPosition() rather than this position argument.
        holder.bind();
    }

    public final class QuestionHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final ImageView icon;
        private final FrameLayout divider;
        
        public QuestionHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(ResourceIds.itemTitle);
            icon = (ImageView) view.findViewById(ResourceIds.itemCheckIcon);
            divider = (FrameLayout) view.findViewById(ResourceIds.itemDivider);
            // The divider colour is the same for every row, so it is applied when the holder is
            // created, not on each bind.
            divider.setBackgroundColor(ColorResolver.resolve("divider1"));
        }
        
        public final void bind() {
            // This empty question is only used when the list is null.
            SecurityQuestion question = new SecurityQuestion();
            if (questions != null) {
                question = questions.get(getAdapterPosition());
            }
            title.setText(question.getQuestion());
            // The selected row shows the check icon and the selected text style
            if (getAdapterPosition() == selectedIndex) {
                icon.setVisibility(View.VISIBLE);
                ViewStyler.applyTextStyle(title, "list3SelectedText", mContext);
            } else {
                icon.setVisibility(View.GONE);
                ViewStyler.applyTextStyle(title, "list3ItemText", mContext);
            }
            // The listener is replaced on every bind and holds the holder, not an index, so getAdapterPosition() is
            // read when the click happens.
            itemView.setOnClickListener(view -> onItemClick(QuestionAdapter.this, this, view));
        }
        
        /**
         * Example: if question 0 is checked and question 2 is tapped, selectedIndex becomes 2, the
         * callback receives 2, and after the refresh only row 2 shows the icon.
         */
        private static final void onItemClick(QuestionAdapter adapter, QuestionHolder holder, View view) {
            // The stored index changes before the callback and notifyDataSetChanged() run, so
            // anything they trigger sees the new selection.
            adapter.selectedIndex = holder.getAdapterPosition();
            adapter.onQuestionSelected.invoke(holder.getAdapterPosition());
            adapter.notifyDataSetChanged();
        }
    }
}
