/*
 * Offers two tappable text entries. One opens the list of political parties, and the other opens a
 * fixed external registration page inside the in-app web view. Both listeners are attached in
 * onCreateView right after the views are found; no shared data or later lifecycle step is
 * involved.
 */
package com.solvatro.mediaadvisor.Fragment.Poltical;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solvatro.mediaadvisor.Activity.PoliticalCampain.PoliticalParty.PoliticalPartiesActivity;
import com.solvatro.mediaadvisor.Activity.Webview.WebviewActivity;
import com.solvatro.mediaadvisor.R;

public class PoliticalPartyFragment extends Fragment {

    private TextView toKnowRegisterTextView, toRegisterTextView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.political_party, container, false);
        toKnowRegisterTextView = view.findViewById(R.id.toKnowRegisterTextView);
        toRegisterTextView = view.findViewById(R.id.toRegisterTextView);
        toKnowRegisterTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the parties screen with no extras, so that activity receives no selection
                // from here.
                Intent intent = new Intent(getActivity(), PoliticalPartiesActivity.class);
                startActivity(intent);
            }
        });
        toRegisterTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                // Passes the page address under "link" and an empty "title", so the web view
                // screen gets a title extra with no text.
                intent.putExtra("link", "https://eci.gov.in/candidate-political-parties/political-parties-registration/");
                intent.putExtra("title", "");
                startActivity(intent);
            }
        });
        return view;
    }
}
