package model

/** An entry of the video maker's transition list widget (TransferView). */
interface TransferItem {
    fun label(): String
}
