/*
 * Base presenter that holds weak references to a view and a host activity or fragment and
 * registers itself with the host when constructed. It drops both references when the host reports
 * onDestroy or onDetach. getView and getHost read through the weak references and return null once
 * they are cleared or collected. Every other lifecycle callback is an empty hook.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.elvono.navigator.base.BaseActivity;
import com.elvono.navigator.base.BaseFragment;
import com.elvono.navigator.base.BaseFragmentActivity;
import com.elvono.navigator.base.question.BaseQFragment;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class PresenterHolder<V,T> implements LifecycleListener{

    protected Reference<V> viewRef;
    protected V view;

    protected Reference<T> hostRef;
    protected T host;

    /**
     * bindHost must run before register, because register returns early while getHost() is still
     * null.
     */
    public PresenterHolder(V v,T h){
        bindView(v);
        bindHost(h);
        register(h);
    }

    /*
      注册到 activity或者 fragment 上
     */
    private void register(T h){
        if(getHost() == null)
            return;
        // The types are checked in this order, so a host matching several of them registers only
        // through the first match. A BaseQFragment gets this holder in its lifecycleHelper field
        // rather than through setPresenter, and hosts of other types are not registered.
        if(h instanceof BaseActivity){
            ((BaseActivity) getHost()).setPresenter(this);
        } else if(h instanceof BaseFragmentActivity){
            ((BaseFragmentActivity) getHost()).setPresenter(this);
        } else if(h instanceof BaseFragment){
            ((BaseFragment) h).setPresenter(this);
        } else if(h instanceof BaseQFragment){
            ((BaseQFragment) h).lifecycleHelper = this;
        }
    }

    private void bindView(V v){
        viewRef = new WeakReference<V>(v);
        view = viewRef.get();
    }

    private void bindHost(T h){
        hostRef = new WeakReference<T>(h);
        host = hostRef.get();
    }

    /**
     * This clears only while the referent is alive. If it was already collected, viewRef stays
     * non-null, yet getView still returns null.
     */
    private void clearView(){
        if(hasView()) {
            viewRef.clear();
            viewRef = null;
        }
    }

    private void clearHost(){
        if(hasHost()) {
            hostRef.clear();
            hostRef = null;
        }
    }

    public V getView(){
        if(viewRef == null)
            return null;
        else
            return viewRef.get();
    }

    public T getHost(){
        if(hostRef == null)
            return null;
        else
            return hostRef.get();
    }

    public boolean hasView() {
        return viewRef != null && viewRef.get() != null;
    }

    public boolean hasHost() {
        return hostRef != null && hostRef.get() != null;
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroy() {
        // onDestroy and onDetach both clear, and running both is harmless because the second call
        // finds the references already null.
        clearView();
        clearHost();
    }

    @Override
    public void onDetach() {
        clearView();
        clearHost();
    }

    @Override
    public void onCreate(Bundle intent) {

    }

    @Override
    public void onActivityCreated(Bundle s) {

    }

    @Override
    public void onAttach(Activity activity) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }
}
