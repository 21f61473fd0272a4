package sk.renrilin.ewsmartapp

//Constant specifying loaded type (picture or attachment)
enum class LoaderType {
    PICTURE,
    ATTACHMENT
}
