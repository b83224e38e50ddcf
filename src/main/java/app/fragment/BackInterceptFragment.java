package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base fragment whose subclass makes the view binding; initViews runs once the view exists. The
 * binding is null outside the view's lifetime. BaseBindingActivity asks canGoBack() before a back
 * press closes the screen.
 */
public abstract class BackInterceptFragment<VB extends ViewBinding> extends Fragment {
    private VB binding;

    public abstract VB inflateBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initViews();

    public final VB getBinding() {
        return binding;
    }

    /** False keeps the back press inside this fragment. */
    public boolean canGoBack() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = inflateBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
