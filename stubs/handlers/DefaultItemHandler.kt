// Stand-in for merged library internals (the default item handler): its steps do nothing.
package handlers

class DefaultItemHandler : ItemHandler {
    override fun prepare() {
    }

    override fun commit() {
    }
}
