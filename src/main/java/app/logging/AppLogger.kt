package app.logging

/**
 * The app's one logger. Callers reach the same writer by several names: AppLogger.INSTANCE, .logger,
 * .writer, .logWriter, .instance, .log, .TREE, .Companion, getInstance(), getLogger(), or call it
 * straight from Kotlin as AppLogger.log(...).
 */
open class AppLogger : app.logging.LogWriter() {

    open class LogWriter : AppLogger()

    open class Writer : LogWriter()

    open class Tree : Writer()

    companion object : Tree() {

        @JvmField
        val INSTANCE: Companion = this

        @JvmField
        val logger: Companion = this

        @JvmField
        val writer: Companion = this

        @JvmField
        val logWriter: Companion = this

        @JvmField
        val instance: Companion = this

        @JvmField
        val log: Companion = this

        @JvmField
        val TREE: Companion = this

        @JvmStatic
        fun getInstance(): Companion = this

        @JvmStatic
        fun getLogger(): Companion = this
    }
}
