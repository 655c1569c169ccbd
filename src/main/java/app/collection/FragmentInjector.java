/*
 * Member injection entry point that Hilt's generated component implements for CategoryFragment.
 */
package app.collection;

public interface FragmentInjector {
  void inject(CategoryFragment fragment);
}
