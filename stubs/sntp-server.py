#!/usr/bin/env python3
"""SNTP server: a time-server stand-in written for this project (not part of the program).

It answers SNTP (RFC 4330) requests on UDP with this machine's clock, so the program's time
synchronisation (console 'timesync', the installation's time sync: settings time.ntp.server and
time.ntp.port) has a server on 127.0.0.1 instead of an internet NTP server.

Usage: sntp-server.py [--port 12300]   prints the port it listens on (0 = any free port)
"""
import argparse
import socket
import struct
import time

NTP_EPOCH_OFFSET = 2208988800  # seconds from 1900-01-01 to 1970-01-01


def ntp_timestamp(t):
    seconds = int(t) + NTP_EPOCH_OFFSET
    fraction = int((t - int(t)) * (1 << 32)) & 0xFFFFFFFF
    return struct.pack('!II', seconds & 0xFFFFFFFF, fraction)


def answer(request, received):
    version = (request[0] >> 3) & 0x07 or 4
    header = bytes([(0 << 6) | (version << 3) | 4, 1, request[2], 0xEC])  # no leap warning, server, stratum 1
    root = struct.pack('!II', 0, 0) + b'LOCL'
    reference = ntp_timestamp(received)
    originate = request[40:48]  # the client's transmit timestamp
    return header + root + reference + originate + ntp_timestamp(received) + ntp_timestamp(time.time())


def main():
    p = argparse.ArgumentParser(description='SNTP server (time-server stand-in)')
    p.add_argument('--port', type=int, default=12300)
    args = p.parse_args()
    sock = socket.socket(socket.AF_INET, socket.SOCK_DGRAM)
    sock.bind(('127.0.0.1', args.port))
    print(sock.getsockname()[1], flush=True)
    try:
        while True:
            request, peer = sock.recvfrom(512)
            received = time.time()
            if len(request) >= 48:
                sock.sendto(answer(request, received), peer)
    except KeyboardInterrupt:
        pass


if __name__ == '__main__':
    main()
