package language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import wpap.poster.maker.style.popart.R;

/** Lists language tags by their own names and keeps the one tapped last. */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {

    public final List<String> languages;
    public final LanguageCallback callback;
    /**
     * An index into languages.
     */
    private int selected;

    public LanguageAdapter(List<String> languages, LanguageCallback callback) {
        this.languages = languages;
        this.callback = callback;
        // The language in use starts selected.
        this.selected = Math.max(0, languages.indexOf(Locale.getDefault().getLanguage()));
    }

    public String getSelected() {
        // Throws when languages is empty.
        return languages.get(selected);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Each language is named in itself, e.g. "de" as "Deutsch".
        Locale locale = Locale.forLanguageTag(languages.get(position));
        holder.name.setText(locale.getDisplayLanguage(locale));
        // Setting 0 clears the highlight on recycled rows.
        holder.name.setBackgroundColor(position == selected ? 0xFFFFC107 : 0);
        holder.name.setOnClickListener(v -> {
            // Read at tap time, since the position passed to bind may be out of date by then.
            selected = holder.getAdapterPosition();
            // Redraws every row so the old highlight is cleared too.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_language);
        }
    }
}
