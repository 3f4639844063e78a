package com.melrivo.enums;

public enum PacketDirection {
    SERVER, //Sent by the client to the server.
    CLIENT //Sent by the server to the client.
}
